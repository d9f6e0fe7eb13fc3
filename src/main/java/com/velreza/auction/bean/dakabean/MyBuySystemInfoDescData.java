/*
 * Holds a list of system message details under data. Each entry has a message, a date, tag and
 * is_read ints, ref_id and ref_type Strings, and image and title typed as Object. Gson's
 * SerializedName maps the JSON key message to messageX. tag and is_read are the only fields with
 * setters.
 */
package com.velreza.auction.bean.dakabean;

import com.google.gson.annotations.SerializedName;
import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class MyBuySystemInfoDescData extends PickerItem implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Gson reads and writes this field under the JSON key message.
         */
        @SerializedName("message")
        private String messageX;
        private String create_date;
        private int tag;
        private int is_read;
        /**
         * Typed as Object. Under Gson's default settings such a field receives a String, Double,
         * Boolean, list, map or null depending on the JSON, so callers should check the type
         * before casting.
         */
        private Object image;
        private Object title;
        private String ref_id;
        private String ref_type;

        public String getMessageX() {
            return messageX;
        }

        public String getCreate_date() {
            return create_date;
        }

        public int getTag() {
            return tag;
        }

        /**
         * tag and is_read can both be changed in place. Their unset value is 0.
         */
        public void setTag(int tag) {
            this.tag = tag;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public Object getImage() {
            return image;
        }

        public Object getTitle() {
            return title;
        }

        public String getRef_id() {
            return ref_id;
        }

        public String getRef_type() {
            return ref_type;
        }
    }
}
