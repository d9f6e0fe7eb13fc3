/*
 * Holds a reply whose data is a list of address entries, each with an id, consignee and tel plus
 * province, city, district and street parts, all kept as text. getData returns the held list
 * itself, so edits to it change this object, and it stays null if the reply had no data.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class DakaAddressData extends PickerItem implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String consignee;
        private String tel;
        private String province;
        private String city;
        private String district;
        private String street;

        public String getId() {
            return id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getTel() {
            return tel;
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

        public String getStreet() {
            return street;
        }
    }
}
