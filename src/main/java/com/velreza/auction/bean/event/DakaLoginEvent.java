/*
 * Carries a state and, from the two-argument constructor, a number; the one-argument constructor
 * leaves number at 0.
 */
package com.velreza.auction.bean.event;

public class DakaLoginEvent {

    private int state;
    private int number;

    public DakaLoginEvent(int state) {
        this.state = state;
    }

    public DakaLoginEvent(int state, int number) {
        this.state = state;
        this.number = number;
    }

    public int getState() {
        return state;
    }

    public int getNumber() {
        return number;
    }
}
