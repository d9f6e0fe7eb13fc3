/*
 * Carries one data object holding a receive deadline of unfixed type and an int delay_receive
 * value, both read-only from outside.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class BuyOrderDelayReceivingData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Object type keeps the raw value as given; callers must check its runtime type before
         * use.
         */
        private Object receive_deadline_ts;
        private int delay_receive;

        public Object getReceive_deadline_ts() {
            return receive_deadline_ts;
        }

        public int getDelay_receive() {
            return delay_receive;
        }
    }
}
