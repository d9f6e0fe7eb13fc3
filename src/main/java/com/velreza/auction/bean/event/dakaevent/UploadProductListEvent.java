/*
 * Holds a code and a potion value; the no-argument constructor leaves both at 0, the int
 * constructor sets only code, and setters can change either later.
 */
package com.velreza.auction.bean.event.dakaevent;

public class UploadProductListEvent {

    private int potion;
    private int code;

    public UploadProductListEvent() {
    }

    public UploadProductListEvent(int code) {
        this.code = code;
    }

    public int getPotion() {
        return potion;
    }

    public void setPotion(int potion) {
        this.potion = potion;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
