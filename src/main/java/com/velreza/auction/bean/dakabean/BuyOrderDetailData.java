/*
 * Holds the full detail of one purchase order: status and time values, product and agent details,
 * price breakdown strings, a delivery address, express shipping info, a comment flag and a nested
 * assessment. The address fields (consignee, phone, country, province, city, district,
 * detail_addr, post_code) plus the receive deadline and delay_receive have setters, so a caller
 * can change the shipping address or receipt timing on a loaded order while prices and identifiers
 * stay as received.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class BuyOrderDetailData extends PickerItem implements Serializable {

    /**
     * A single detail object, null until filled; getData returns it without copying.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Primitive int, so a detail built without a status reads 0.
         */
        private int status;
        private String stop_at_ts;
        /**
         * pay_deadline_ts, receive_deadline_ts and note are typed Object, so each keeps whatever
         * value it was given; code reading them must check the runtime type, and for Java
         * serialization each value must itself be Serializable.
         */
        private Object pay_deadline_ts;
        private String pay_date;
        private String delivery_date;
        private String pay_deadline;
        private Object receive_deadline_ts;
        private int delay_receive;
        private String id;
        private String image;
        private String agent_name;
        private String agent_photo;
        private String product_name;
        private String agent_province_name;
        private String agent_country_name;
        /**
         * Money values (current_price, commission_rate, buyer_commissions, post_fees, grand_total,
         * sub_total) are Strings; nothing here checks that they add up, so totals come exactly as
         * received and need parsing before any arithmetic.
         */
        private String current_price;
        private String commission_rate;
        private String buyer_commissions;
        private String post_fees;
        private String grand_total;
        /**
         * Address block: each field from here through detail_addr, plus post_code, has its own
         * setter and none depends on another, so updating one part leaves the rest unchanged.
         */
        private String consignee;
        private String phone;
        private String country;
        private String province;
        private String city;
        private String district;
        private String detail_addr;
        private Object note;
        /**
         * Express company and number have no setters, so they stay as the bean was built.
         */
        private String express_company;
        private String express_number;
        /**
         * Unlike the row bean in the purchase order list, is_comment has no setter here, so it
         * cannot be toggled on a detail object.
         */
        private int is_comment;
        private AssessmentInfoBean assessment_info;
        private String vendor_id;
        private String product_id;
        private String post_code;
        private String sub_total;

        public int getStatus() {
            return status;
        }

        public String getStop_at_ts() {
            return stop_at_ts;
        }

        public Object getPay_deadline_ts() {
            return pay_deadline_ts;
        }

        public String getPay_date() {
            return pay_date;
        }

        public String getDelivery_date() {
            return delivery_date;
        }

        public String getPay_deadline() {
            return pay_deadline;
        }

        public Object getReceive_deadline_ts() {
            return receive_deadline_ts;
        }

        /**
         * This setter and setDelay_receive are independent, so changing one leaves the other as it
         * was.
         */
        public void setReceive_deadline_ts(Object receive_deadline_ts) {
            this.receive_deadline_ts = receive_deadline_ts;
        }

        public int getDelay_receive() {
            return delay_receive;
        }

        public void setDelay_receive(int delay_receive) {
            this.delay_receive = delay_receive;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getAgent_photo() {
            return agent_photo;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getAgent_province_name() {
            return agent_province_name;
        }

        public String getAgent_country_name() {
            return agent_country_name;
        }

        public String getCurrent_price() {
            return current_price;
        }

        public String getCommission_rate() {
            return commission_rate;
        }

        public String getBuyer_commissions() {
            return buyer_commissions;
        }

        public String getPost_fees() {
            return post_fees;
        }

        public String getGrand_total() {
            return grand_total;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDetail_addr() {
            return detail_addr;
        }

        public void setDetail_addr(String detail_addr) {
            this.detail_addr = detail_addr;
        }

        public Object getNote() {
            return note;
        }

        public String getExpress_company() {
            return express_company;
        }

        public String getExpress_number() {
            return express_number;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public AssessmentInfoBean getAssessment_info() {
            return assessment_info;
        }

        public String getVendor_id() {
            return vendor_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getPost_code() {
            return post_code;
        }

        public void setPost_code(String post_code) {
            this.post_code = post_code;
        }

        public String getSub_total() {
            return sub_total;
        }

        /**
         * A nested assessment with a creation time string and an int status, both read-only;
         * despite the shared name it is a separate type from the AssessmentInfoBean classes of the
         * other order beans.
         */
        public static class AssessmentInfoBean implements Serializable {

            private String create_at;
            private int assessment_status;

            public String getCreate_at() {
                return create_at;
            }

            public int getAssessment_status() {
                return assessment_status;
            }
        }
    }
}
