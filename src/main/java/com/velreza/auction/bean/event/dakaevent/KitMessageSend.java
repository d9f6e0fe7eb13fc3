/*
 * Reports a send status for an io.rong.imlib Message, optionally with that message and a number.
 * The one-argument constructor leaves msg null and number 0.
 */
package com.velreza.auction.bean.event.dakaevent;

import io.rong.imlib.model.Message;

public class KitMessageSend {
    /**
     * 状态码
     */
    public int statue;

    public KitMessageSend(Message msg, int number, int statue) {
        this.msg = msg;
        this.number = number;
        this.statue = statue;
    }

    public int getStatue() {
        return statue;
    }

    public KitMessageSend(int statue) {
        this.statue = statue;
    }

    /**
     * 提示信息
     */
    public String Message;
    public Message msg;
    public int number;

    public Message getMsg() {

        return msg;
    }

    public int getNumber() {
        return number;
    }
}
