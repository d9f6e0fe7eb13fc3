/*
 * Carries a picked photo's file path and an int type, both fixed at construction and only read
 * afterwards.
 */
package com.velreza.auction.bean.event;

public class PhotoSelectEvent {

    private int type;
    private String path;

    public PhotoSelectEvent(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
