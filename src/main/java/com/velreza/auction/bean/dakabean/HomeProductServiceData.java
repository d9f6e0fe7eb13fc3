/*
 * Holds a list of service labels under data. Each label has an id, a name and a boolean
 * servicestatus. servicestatus is the only field with a setter, so it is the only value callers
 * can change after filling.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class HomeProductServiceData extends PickerItem implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Defaults to false for every label until setServicestatus is called on it.
         */
        private boolean servicestatus;
        private String label_id;
        private String label_name;

        public boolean isServicestatus() {
            return servicestatus;
        }

        public void setServicestatus(boolean servicestatus) {
            this.servicestatus = servicestatus;
        }

        public String getLabel_id() {
            return label_id;
        }

        public String getLabel_name() {
            return label_name;
        }
    }
}
