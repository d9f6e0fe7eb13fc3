/*
 * Wraps a single nested record whose three values are all text, set and read through plain
 * accessors; the record stays null until setData runs.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;

public class LiveProductData extends PickerItem implements Serializable{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * All three values are text, so arithmetic needs parsing first; Integer.parseInt throws
         * NumberFormatException on null or on non-digit text such as "12.0".
         */
        private String success_rate;
        private String enroll_num;
        private String success_num;

        public String getSuccess_rate() {
            return success_rate;
        }

        public void setSuccess_rate(String success_rate) {
            this.success_rate = success_rate;
        }

        public String getEnroll_num() {
            return enroll_num;
        }

        public void setEnroll_num(String enroll_num) {
            this.enroll_num = enroll_num;
        }

        public String getSuccess_num() {
            return success_num;
        }

        public void setSuccess_num(String success_num) {
            this.success_num = success_num;
        }
    }
}
