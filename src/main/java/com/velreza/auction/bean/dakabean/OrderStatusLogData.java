/*
 * Models a response whose data part holds a list of key/value log rows and one block of express
 * shipment strings. The nested classes are Serializable too, so the whole tree can be serialized
 * with the outer object.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class OrderStatusLogData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Stays null unless set, so check for null before iterating; rows keep the order they
         * arrive in, and nothing here sorts them.
         */
        private List<LogDataBean> log_data;
        /**
         * Also null when absent, separately from log_data, so each needs its own check.
         */
        private ExpressDataBean express_data;

        public List<LogDataBean> getLog_data() {
            return log_data;
        }

        public ExpressDataBean getExpress_data() {
            return express_data;
        }

        public static class ExpressDataBean implements Serializable {

            private String express_number;
            private String express_type;
            private String express_company;

            public String getExpress_number() {
                return express_number;
            }

            public String getExpress_type() {
                return express_type;
            }

            public String getExpress_company() {
                return express_company;
            }
        }

        public static class LogDataBean implements Serializable {

            /**
             * Plain string pair; a repeated key appears as separate list items rather than
             * replacing an earlier one.
             */
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
