/*
 * Carries an order update for a list row. The single constructor fixes the status code, row
 * position, time string and order status. Code, position and message can change later through
 * setters.
 */
package com.velreza.auction.bean.event.dakaevent;

public class DakaSellOrderMessage {
    private int code;
    private int position;
    private String Message;
    public String getTimestr() {
        return timestr;
    }
    /**
     * timestr and orderstatus have getters but no setters, so they keep their constructor values.
     */
    private String timestr;
    public int getOrderstatus() {
        return orderstatus;
    }
    private int orderstatus;
    public DakaSellOrderMessage(int code, int position, String timestr,int orderstatus) {
        this.code = code;
        this.position = position;
        this.timestr = timestr;
        this.orderstatus = orderstatus;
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
