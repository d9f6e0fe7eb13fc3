/*
 * Lists a user's saved addresses. Each has region names, a consignee, tel, street, post code, an
 * int id and an int default marker.
 */
package com.velreza.auction.bean.dakabean;

import com.google.gson.annotations.SerializedName;
import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class UserAddressListData extends PickerItem implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String country;
        private String province;
        private String city;
        private String district;
        private String consignee;
        private String tel;
        private String street;
        private String post_code;
        /**
         * "default" is a Java keyword, so Gson reads that JSON key into defaultX. It is an int,
         * not a boolean, and an absent key gives 0.
         */
        @SerializedName("default")
        private int defaultX;
        /**
         * The id is an int, unlike the string ids in most other beans here.
         */
        private int id;

        public String getCountry() {
            return country;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getTel() {
            return tel;
        }

        public String getStreet() {
            return street;
        }

        public String getPost_code() {
            return post_code;
        }

        public int getDefaultX() {
            return defaultX;
        }

        /**
         * Changes only this entry; the other entries in the list keep their own defaultX values.
         */
        public void setDefaultX(int defaultX) {
            this.defaultX = defaultX;
        }

        public int getId() {
            return id;
        }
    }
}
