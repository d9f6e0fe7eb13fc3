/*
 * Plain holder for a message and a code, where setCode receives its value through a parameter
 * named info.
 */
package com.velreza.auction.bean;

public class ThemeComment {
    public String Message;
    public int code;

    public String getMessage() {
        return Message;
    }

    public void setMsg(String msg) {
        Message = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int info) {
        this.code = info;
    }
}
