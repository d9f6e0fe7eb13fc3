/*
 * Describes one product's bidding state: product id, current price, stop time, next price and a
 * log of LogBean entries. Unlike most beans in this package it does not extend PickerItem and has
 * no data wrapper, so its fields sit at the top level. No field has a setter, so the shown code
 * lets callers only read the values.
 */
package com.velreza.auction.bean.dakabean;

import java.io.Serializable;
import java.util.List;

public class IMKitMessageData implements Serializable {

    private String product_id;
    /**
     * current_price is a String while next_price is an int, so comparing them needs a conversion
     * first.
     */
    private String current_price;
    private List<LogBean> log;
    /**
     * An int here, whereas the product beans in this package keep stop_at as a String. Unset, it
     * reads 0.
     */
    private int stop_at;
    private int next_price;

    public String getProduct_id() {
        return product_id;
    }

    public String getCurrent_price() {
        return current_price;
    }

    public List<LogBean> getLog() {
        return log;
    }

    public int getStop_at() {
        return stop_at;
    }

    public int getNext_price() {
        return next_price;
    }

    /**
     * Each entry's price, time and win_num are Strings, while status and type are ints that read 0
     * when absent.
     */
    public static class LogBean implements Serializable {

        private String id;
        private String price;
        private int status;
        private String time;
        private String win_num;
        private String user_id;
        private int type;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public String getWin_num() {
            return win_num;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getType() {
            return type;
        }
    }
}
