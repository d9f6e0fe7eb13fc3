/*
 * Holds an integer code and a message, plus private errcode and number values reached only through
 * their accessors. The public code and Message fields can also be read or written directly.
 */
package com.velreza.auction.bean;

public class MoneyEvent {


        public int code;
        public String Message;
        /**
         * Stays 0 unless setErrcode is called, because neither constructor sets it.
         */
        private int errcode;
        private int number;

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
    public MoneyEvent( ){}
    public MoneyEvent(int code){
        super();
        this.code=code;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public int getErrcode() {
        return errcode;
    }
    public void setNumber(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
