/*
 * Holds a list of product categories under data. Each category has a code, a display name and a
 * boolean status that callers can flip with setCategorystatus. Gson's SerializedName annotation
 * ties codeX to the JSON key code.
 */
package com.velreza.auction.bean.dakabean;

import com.google.gson.annotations.SerializedName;
import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class HomeProductCategoryData extends PickerItem implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Defaults to false. Its setter is the only way the shown code lets a category's state
         * change after filling.
         */
        private boolean categorystatus;
        /**
         * Gson reads and writes this field under the JSON key code, while Java code uses codeX.
         * Renaming the field therefore does not change the JSON key, but removing the annotation
         * would.
         */
        @SerializedName("code")
        private String codeX;
        private String attr_set_name;

        public boolean isCategorystatus() {
            return categorystatus;
        }

        public void setCategorystatus(boolean categorystatus) {
            this.categorystatus = categorystatus;
        }

        public String getCodeX() {
            return codeX;
        }

        public String getAttr_set_name() {
            return attr_set_name;
        }
    }
}
