/*
 * List of agent notes. Each entry has a picture, the author's photo, name and region, a title,
 * main content, full content and an id; every value is a string.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class AgentNoteData extends PickerItem implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Read-only after parsing: there are no setters, so a screen that needs to change an entry
     * must copy it.
     */
    public static class DataBean implements Serializable {

        /**
         * Image paths as strings; any host is added by whoever shows them.
         */
        private String pic;
        private String user_photo;
        private String create_at;
        private String nick_name;
        private String province_name;
        private String country_name;
        private String title;
        private String main_content;
        private String content;
        /**
         * The id is a string, not a number.
         */
        private String id;

        public String getPic() {
            return pic;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCountry_name() {
            return country_name;
        }

        public String getTitle() {
            return title;
        }

        public String getMain_content() {
            return main_content;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }
    }
}
