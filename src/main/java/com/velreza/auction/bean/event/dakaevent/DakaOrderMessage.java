/*
 * Carries one order update tied to a list row: a status code and the row position. Depending on
 * the constructor, it also carries either a time string with an order status or an evaluate value.
 * Fields the chosen constructor does not take keep Java defaults, 0 or null. tag, delay_receive
 * and receive_deadline_ts can be set later.
 */
package com.velreza.auction.bean.event.dakaevent;

public class DakaOrderMessage {
    private int code;
    private int position;
    private String Message;

    public String getTimestr() {
        return timestr;
    }

    private String timestr;

    public int getOrderstatus() {
        return orderstatus;
    }

    private int orderstatus;
    private int delay_receive;
    /**
     * Typed as Object, so whatever value setReceive_deadline_ts receives is held as is, and
     * readers must cast it themselves.
     */
    private Object receive_deadline_ts;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    private int tag;

    public int getEvaluate() {
        return evaluate;
    }

    private int evaluate;

    /**
     * Order-status form: evaluate stays 0, and tag stays 0 unless setTag is called.
     */
    public DakaOrderMessage(int code, int position, String timestr,int orderstatus) {
        this.code = code;
        this.position = position;
        this.timestr = timestr;
        this.orderstatus = orderstatus;
    }
    public Object getReceive_deadline_ts() {
        return receive_deadline_ts;
    }

    public void setReceive_deadline_ts(Object receive_deadline_ts) {
        this.receive_deadline_ts = receive_deadline_ts;
    }

    public int getDelay_receive() {
        return delay_receive;
    }

    public void setDelay_receive(int delay_receive) {
        this.delay_receive = delay_receive;
    }
    /**
     * Evaluation form: timestr stays null and orderstatus stays 0.
     */
    public DakaOrderMessage(int code, int position, int evaluate) {
        this.code = code;
        this.position = position;
        this.evaluate = evaluate;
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
    public int getPosition() {
        return position;
    }
    public void setPosition(int position) {
        this.position = position;
    }
}
