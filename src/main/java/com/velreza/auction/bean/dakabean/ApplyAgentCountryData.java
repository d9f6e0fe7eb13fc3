/*
 * List of countries or areas for an agent application, each with a numeric province id and a name.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class ApplyAgentCountryData extends PickerItem implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int province_id;
        private String name;

        /**
         * The one number in each entry; it is what links the entry to a province.
         */
        public int getProvince_id() {
            return province_id;
        }

        public String getName() {
            return name;
        }
    }
}
