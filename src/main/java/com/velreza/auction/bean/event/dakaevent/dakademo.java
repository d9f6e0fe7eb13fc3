/*
 * Minimal event holder: the no-argument constructor leaves code at 0 and Message null until
 * setCode and setMsg fill them in.
 */
package com.velreza.auction.bean.event.dakaevent;

/**
 * Event事件
 */
public class dakademo {
    /**
     * 状态码
     */
    public int code;
    /**
     * 提示信息
     */
    public String Message;

    public dakademo() {
    }

    public String getMessage() {
        return Message;
    }

    public void setMsg(String msg) {
        this.Message = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
