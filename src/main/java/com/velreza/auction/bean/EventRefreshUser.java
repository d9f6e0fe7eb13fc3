/*
 * Carries one text message, read through getMessage and written through setMsg.
 */
package com.velreza.auction.bean;

public class EventRefreshUser {
    public String Message;

    public String getMessage() {
        return Message;
    }

    public void setMsg(String msg) {
        Message = msg;
    }
}
