/*
 * Holds startup values under data: a token for the messaging service, the customer service
 * contact's id, name and photo, and a start_image object with one image3 field. Nothing has a
 * setter, so the shown code lets callers only read the values. Reaching the image takes
 * getData().getStart_image().getImage3(), and any level of that chain may be null.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class LoadingData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String rongyunToken;
        private String customer_service_id;
        private String customer_service_name;
        private String customer_service_photo;
        /**
         * Null when absent, in which case getStart_image().getImage3() throws
         * NullPointerException, so check it before reading image3.
         */
        private StartImageBean start_image;

        public String getRongyunToken() {
            return rongyunToken;
        }

        public String getCustomer_service_id() {
            return customer_service_id;
        }

        public String getCustomer_service_name() {
            return customer_service_name;
        }

        public String getCustomer_service_photo() {
            return customer_service_photo;
        }

        public StartImageBean getStart_image() {
            return start_image;
        }

        public static class StartImageBean implements Serializable {

            private String image3;

            public String getImage3() {
                return image3;
            }
        }
    }
}
