/*
 * Lists categories as pairs of a code and an attr_set_name.
 */
package com.velreza.auction.bean.dakabean;

import com.google.gson.annotations.SerializedName;
import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class SelectCategoryData extends PickerItem implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Gson reads the JSON key "code" into codeX. Without this annotation Gson would look for a
         * key named codeX and leave the field null.
         */
        @SerializedName("code")
        private String codeX;
        private String attr_set_name;

        public String getCodeX() {
            return codeX;
        }

        public String getAttr_set_name() {
            return attr_set_name;
        }
    }
}
