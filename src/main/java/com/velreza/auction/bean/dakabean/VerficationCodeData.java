/*
 * Holds a reply whose data object carries a single integer, message_code; getData returns null if
 * the reply had no data.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class VerficationCodeData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * An int, so a missing value reads as 0 rather than null.
         */
        private int message_code;

        public int getMessage_code() {
            return message_code;
        }
    }
}
