/*
 * Plain holder for a public code and message, with setMsg writing the Message field.
 */
package com.velreza.auction.bean;

public class ThemeAuctionList {
    public  int code;
    public String Message;

    public String getMessage() {
        return Message;
    }

    public void setMsg(String msg) {
        Message = msg;
    }
    public void setCode(int code) {
        this. code=code;
    }
    public int getCode() {
        return code ;
    }
}
