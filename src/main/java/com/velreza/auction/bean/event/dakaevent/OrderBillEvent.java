/*
 * Holds a status code and a message position, both given at construction, plus a message text that
 * is set later through setMsg.
 */
package com.velreza.auction.bean.event.dakaevent;

public class OrderBillEvent {
    /**
     * 状态码
     */
    public int code;
    /**
     * 提示信息
     */
    public String Message;
    /**
     * 消息的posion
     */
    public int posion;

    public OrderBillEvent(int code, int posion) {
        this.code = code;
        this.posion = posion;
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

    /**
     * posion has no setter; it changes only through a write to the public field.
     */
    public int getPosion() {
        return posion;
    }
}
