/*
 * Lists orders carrying a buyer nickname and photo, product image, lot, name and price, stop time,
 * status, payment and receipt dates and deadlines, a comment time and a nested assessment with a
 * reply status and reply text. Unlike the purchase order list, every field here is read-only
 * through the accessors shown, so rows stay as received.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class DakaSellOrderData extends PickerItem implements Serializable {

    /**
     * Null until filled; returned without copying.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String buyer_nickname;
        private String buyer_photo;
        private String image;
        private String lot;
        private String product_name;
        private String current_price;
        private String stop_at_ts;
        private int status;
        /**
         * pay_deadline_ts, receive_deadline_ts and comment_date_ts are Object, so each keeps
         * whatever value it was given; check the runtime type before use.
         */
        private Object pay_deadline_ts;
        private Object receive_deadline_ts;
        private String pay_deadline;
        private String pay_date;
        private String receive_date;
        private Object comment_date_ts;
        private AssessmentInfoBean assessment_info;
        private String id;
        private String user_id;

        public String getBuyer_nickname() {
            return buyer_nickname;
        }

        public String getBuyer_photo() {
            return buyer_photo;
        }

        public String getImage() {
            return image;
        }

        public String getLot() {
            return lot;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getCurrent_price() {
            return current_price;
        }

        public String getStop_at_ts() {
            return stop_at_ts;
        }

        public int getStatus() {
            return status;
        }

        public Object getPay_deadline_ts() {
            return pay_deadline_ts;
        }

        public Object getReceive_deadline_ts() {
            return receive_deadline_ts;
        }

        public String getPay_deadline() {
            return pay_deadline;
        }

        public String getPay_date() {
            return pay_date;
        }

        public String getReceive_date() {
            return receive_date;
        }

        public Object getComment_date_ts() {
            return comment_date_ts;
        }

        public AssessmentInfoBean getAssessment_info() {
            return assessment_info;
        }

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        /**
         * This assessment holds a reply status and reply text rather than the assessment status
         * used by the purchase order beans.
         */
        public static class AssessmentInfoBean implements Serializable {

            /**
             * Primitive int, so a missing reply status reads 0.
             */
            private int reply_status;
            private String reply;

            public int getReply_status() {
                return reply_status;
            }

            public String getReply() {
                return reply;
            }
        }
    }
}
