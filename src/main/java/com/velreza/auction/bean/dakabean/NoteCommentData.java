/*
 * Holds a list of comments on a note under data. Each comment has the author's id, name and photo,
 * the note id, content, an update time, the nick name being replied to, an int like count and an
 * is_like value kept as a String. The like count and is_like are the only fields with setters, and
 * they are separate fields. Setting one does not change the other.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class NoteCommentData extends PickerItem implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String user_id;
        /**
         * An int id, while note_id and user_id are Strings.
         */
        private int id;
        private String note_id;
        private String nick_name;
        private String user_photo;
        private String content;
        private String update_at;
        /**
         * Null when absent.
         */
        private String reply_nick_name;
        /**
         * Reads 0 when unset. setLike replaces the stored count with whatever it is given and does
         * not add to it, so the caller computes the new count.
         */
        private int like;
        /**
         * A String rather than a boolean or int, so tests on it compare text, and a null value
         * must be handled before calling equals on it.
         */
        private String is_like;

        public String getUser_id() {
            return user_id;
        }

        public int getId() {
            return id;
        }

        public String getNote_id() {
            return note_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public String getContent() {
            return content;
        }

        public String getUpdate_at() {
            return update_at;
        }

        public String getReply_nick_name() {
            return reply_nick_name;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }
    }
}
