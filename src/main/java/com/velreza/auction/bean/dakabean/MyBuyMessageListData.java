/*
 * Holds two message lists under one DataBean: system messages and messages tied to users. Both
 * element classes use Gson's SerializedName so that the JSON key message maps to the Java field
 * messageX. Each element carries is_read and unread ints and a creation date. SystemBean entries
 * are read-only. UserBean adds photo, nick name and target_id, with setters for message, date,
 * is_read and target_id, so a user entry can be updated in place. Either list may be null or empty
 * independently.
 */
package com.velreza.auction.bean.dakabean;

import com.google.gson.annotations.SerializedName;
import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class MyBuyMessageListData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null and empty are different states here; a missing system list does not imply a missing
         * user list.
         */
        private List<SystemBean> system;
        private List<UserBean> user;

        public List<SystemBean> getSystem() {
            return system;
        }

        public List<UserBean> getUser() {
            return user;
        }

        /**
         * Has no setters, so after filling the shown code lets callers only read a system message.
         */
        public static class SystemBean implements Serializable {

            /**
             * Gson maps the JSON key message onto messageX. Removing the annotation would make
             * Gson look for a key named messageX instead.
             */
            @SerializedName("message")
            private String messageX;
            /**
             * is_read and unread are separate ints, both reading 0 when absent, and nothing here
             * keeps them consistent with each other.
             */
            private int is_read;
            private int unread;
            private String create_date;

            public String getMessageX() {
                return messageX;
            }

            public int getIs_read() {
                return is_read;
            }

            public int getUnread() {
                return unread;
            }

            public String getCreate_date() {
                return create_date;
            }
        }

        public static class UserBean implements Serializable {

            private String photo;
            private String nick_name;
            /**
             * Same key mapping as in SystemBean, applied separately because the two classes are
             * independent.
             */
            @SerializedName("message")
            private String messageX;
            private String create_date;
            private int is_read;
            private int unread;
            private String target_id;

            public String getPhoto() {
                return photo;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getMessageX() {
                return messageX;
            }

            /**
             * This setter and the three following ones let one user entry be overwritten field by
             * field. unread, photo and nick_name have no setter.
             */
            public void setMessageX(String messageX) {
                this.messageX = messageX;
            }

            public String getCreate_date() {
                return create_date;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }

            public int getIs_read() {
                return is_read;
            }

            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }

            public int getUnread() {
                return unread;
            }

            public String getTarget_id() {
                return target_id;
            }

            public void setTarget_id(String target_id) {
                this.target_id = target_id;
            }
        }
    }
}
