/*
 * Holds a response whose data part carries two ints, status and like; because both are primitive,
 * a missing value reads as 0, the same as an explicit 0.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class NotesCommentLikeData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int status;
        private int like;

        public int getStatus() {
            return status;
        }

        public int getLike() {
            return like;
        }
    }
}
