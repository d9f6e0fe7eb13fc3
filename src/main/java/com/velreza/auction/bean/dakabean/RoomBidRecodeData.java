/*
 * Carries a list of bid rows. Each row holds user id, win_num, time and price strings and a
 * sort_tag int.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class RoomBidRecodeData extends PickerItem implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String user_id;
        /**
         * sort_tag is the only field with a setter, so callers can rewrite it after the list is
         * built. It reads 0 until set.
         */
        private int sort_tag;
        private String win_num;
        private String time;
        private String price;

        public String getUser_id() {
            return user_id;
        }

        public int getSort_tag() {
            return sort_tag;
        }

        public void setSort_tag(int sort_tag) {
            this.sort_tag = sort_tag;
        }

        public String getWin_num() {
            return win_num;
        }

        public String getTime() {
            return time;
        }

        public String getPrice() {
            return price;
        }
    }
}
