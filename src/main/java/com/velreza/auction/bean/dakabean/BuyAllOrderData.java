/*
 * Describes a list of purchase orders, each with an agent name and photo, product image, lot, name
 * and price, stop time, status, payment and receipt dates and deadlines, a comment flag and a
 * nested assessment status. Unlike most fields, status, the receive deadline, pay and receive
 * dates, delay_receive, is_comment and assessment_info have setters, so a caller can update those
 * parts of an existing order in place while the rest stay as received.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class BuyAllOrderData extends PickerItem implements Serializable {

    /**
     * The getter returns this list directly, not a copy, so edits through it change this object;
     * it is null when never set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String agent_name;
        private String agent_photo;
        private String image;
        private String lot;
        private String product_name;
        private String current_price;
        /**
         * Time values such as stop_at_ts and pay_date are kept as String, so any time arithmetic
         * needs a parse step first.
         */
        private String stop_at_ts;
        private String vendor_id;
        private int status;
        /**
         * Typed Object, so whatever value was supplied is kept without conversion; callers must
         * check its runtime type before use, and for Java serialization the value must itself be
         * Serializable.
         */
        private Object pay_deadline_ts;
        private Object receive_deadline_ts;
        private String pay_date;
        /**
         * Plain ints such as delay_receive, is_comment and status read 0 when never set.
         */
        private int delay_receive;
        private String receive_date;
        private int is_comment;
        private AssessmentInfoBean assessment_info;
        private String pay_deadline;
        private String id;
        private String phone;

        public String getAgent_name() {
            return agent_name;
        }

        public String getAgent_photo() {
            return agent_photo;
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

        public String getVendor_id() {
            return vendor_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getPay_deadline_ts() {
            return pay_deadline_ts;
        }

        public Object getReceive_deadline_ts() {
            return receive_deadline_ts;
        }

        public void setReceive_deadline_ts(Object receive_deadline_ts) {
            this.receive_deadline_ts = receive_deadline_ts;
        }

        public String getPay_date() {
            return pay_date;
        }

        public void setPay_date(String pay_date) {
            this.pay_date = pay_date;
        }

        public int getDelay_receive() {
            return delay_receive;
        }

        public void setDelay_receive(int delay_receive) {
            this.delay_receive = delay_receive;
        }

        public String getReceive_date() {
            return receive_date;
        }

        public void setReceive_date(String receive_date) {
            this.receive_date = receive_date;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(int is_comment) {
            this.is_comment = is_comment;
        }

        public AssessmentInfoBean getAssessment_info() {
            return assessment_info;
        }

        public void setAssessment_info(AssessmentInfoBean assessment_info) {
            this.assessment_info = assessment_info;
        }

        public String getPay_deadline() {
            return pay_deadline;
        }

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Holds only an assessment status, and its setter lets a caller change that status on an
         * order that already exists.
         */
        public static class AssessmentInfoBean implements Serializable {

            private int assessment_status;

            public int getAssessment_status() {
                return assessment_status;
            }

            public void setAssessment_status(int assessment_status) {
                this.assessment_status = assessment_status;
            }
        }
    }
}
