/*
 * Holds a recharge response: pay_channel and pay_result ints, an amount string, and string fields
 * such as appid, partnerid, prepayid, noncestr, timestamp, package and sign, plus app_url and tn.
 * All fields can only be read once the object is built.
 */
package com.velreza.auction.bean.dakabean;

import com.google.gson.annotations.SerializedName;
import base.PickerItem;

import java.io.Serializable;

public class RechargeData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int pay_channel;
        private String app_url;
        private String tn;
        private int pay_result;
        /**
         * Amount is text, so any sum or comparison needs parsing first.
         */
        private String amount;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * Gson reads the JSON key "package" into packageX, because package is a reserved word in
         * Java and cannot name a field.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public int getPay_channel() {
            return pay_channel;
        }

        public String getApp_url() {
            return app_url;
        }

        public String getTn() {
            return tn;
        }

        public int getPay_result() {
            return pay_result;
        }

        public String getAmount() {
            return amount;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
