/*
 * Lists service labels, each with a name, id, image, description and an int tag.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class SelectProductServiceData extends PickerItem implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String label_name;
        /**
         * tag is the only settable field in DataBean. It is 0 when absent, and callers can change
         * it afterward without touching the other label fields.
         */
        private int tag;
        private String label_id;
        private String label_image;
        private String label_description;

        public String getLabel_name() {
            return label_name;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public String getLabel_id() {
            return label_id;
        }

        public String getLabel_image() {
            return label_image;
        }

        public String getLabel_description() {
            return label_description;
        }
    }
}
