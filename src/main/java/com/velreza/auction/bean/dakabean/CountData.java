/*
 * Lists entries that pair a country with its mobile prefix; unlike the other nested beans, each
 * entry itself extends PickerItem.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class CountData extends PickerItem implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends PickerItem implements Serializable {

        private String country;
        /**
         * Kept as String, so the prefix text stays exactly as given.
         */
        private String mobile_prefix;

        public String getCountry() {
            return country;
        }

        public String getMobile_prefix() {
            return mobile_prefix;
        }
    }
}
