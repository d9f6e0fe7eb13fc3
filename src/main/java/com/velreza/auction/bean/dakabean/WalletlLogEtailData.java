/*
 * Holds a reply whose data pairs base_data, an ordered list of key and value strings, with one
 * extra_data object carrying an int type and a jump_id string.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class WalletlLogEtailData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * As a List rather than a map, the pairs keep the order received and repeated keys are all
         * kept.
         */
        private List<BaseDataBean> base_data;
        private ExtraDataBean extra_data;

        public List<BaseDataBean> getBase_data() {
            return base_data;
        }

        public ExtraDataBean getExtra_data() {
            return extra_data;
        }

        public static class BaseDataBean implements Serializable {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class ExtraDataBean implements Serializable {

            /**
             * An int, so an absent value reads as 0.
             */
            private int type;
            private String jump_id;

            public int getType() {
                return type;
            }

            public String getJump_id() {
                return jump_id;
            }
        }
    }
}
