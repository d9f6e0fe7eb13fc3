package com.velreza.auction.bean.event.dakaevent;

/**
 * Event carrying a status code; the message stays null until setMsg is called.
 */
public class BuyOrderEvluateTagEvent {
    /**
     * 状态码
     */
    public int code;
    /**
     * 提示信息
     */
    public String Message;

    public BuyOrderEvluateTagEvent(int code) {
        this.code = code;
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
