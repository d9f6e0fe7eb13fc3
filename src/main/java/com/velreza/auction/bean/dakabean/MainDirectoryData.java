/*
 * Holds a list of themes under data. Each theme has a name, an id and an isselect flag that
 * callers can set. Because the field is named isselect, its boolean getter becomes isIsselect.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class MainDirectoryData extends PickerItem implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String theme_name;
        /**
         * Defaults to false for every theme. Entries can be set true one by one, and nothing here
         * keeps more than one from being selected.
         */
        private boolean isselect;
        private String theme_id;

        public String getTheme_name() {
            return theme_name;
        }

        public boolean isIsselect() {
            return isselect;
        }

        public void setIsselect(boolean isselect) {
            this.isselect = isselect;
        }

        public String getTheme_id() {
            return theme_id;
        }
    }
}
