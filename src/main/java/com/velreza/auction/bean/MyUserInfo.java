/*
 * Pairs an integer code, set at construction, with a message; there is no no-argument constructor,
 * so a code must always be given.
 */
package com.velreza.auction.bean;

public class MyUserInfo {

    public int code;
    public String Message;
    public String getMessage() {
        return Message;
    }

    public void setMsg(String msg) {
        Message = msg;
    }
    public void setCode(int code) {
        this.code=code;
    }
    public int getCode() {
        return code ;
    }
    public MyUserInfo(int code){
        super();
        this.code=code;
    }
}
