/*
 * Holds a list of margin record entries under data. Each entry has an int id, a creation time, an
 * amount, a title and an int type. There are no setters, and unset ints read 0.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class MarginRecordListData extends PickerItem implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private String create_at;
        /**
         * Kept as a String, so summing amounts needs parsing, for example with BigDecimal, which
         * throws on null or non-numeric text.
         */
        private String amount;
        private String title;
        private int type;

        public int getId() {
            return id;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getAmount() {
            return amount;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
