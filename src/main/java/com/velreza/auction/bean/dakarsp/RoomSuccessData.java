/*
 * Serializable holder wrapping one DataBean of four values behind plain getter/setter pairs with
 * no checks or conversions; num, success_num and success_rate are Strings, so callers must parse
 * them before arithmetic.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;

public class RoomSuccessData extends PickerItem implements Serializable{

    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String num;
        private String success_num;
        /**
         * Typed Object, so any value can be stored and callers must check its runtime type before
         * casting; if that value is not Serializable, serializing the bean throws
         * NotSerializableException.
         */
        private Object success_price;
        private String success_rate;

        public String getSuccess_rate() {
            return success_rate;
        }

        public void setSuccess_rate(String success_rate) {
            this.success_rate = success_rate;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getSuccess_num() {
            return success_num;
        }

        public void setSuccess_num(String success_num) {
            this.success_num = success_num;
        }

        public Object getSuccess_price() {
            return success_price;
        }

        public void setSuccess_price(Object success_price) {
            this.success_price = success_price;
        }
    }
}
