/*
 * Describes one sold order from the seller's side: status flags, timestamps and deadlines, buyer
 * and product identity, money figures, the shipping address, express details and a nested
 * assessment reply status. Every field can only be read through this class. Money values and rates
 * are strings. Five fields are typed Object, so they accept whatever JSON shape arrives.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class SellOrderDetailData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * status and is_comment are primitive ints, so a missing key yields 0, which looks the
         * same as a real 0.
         */
        private int status;
        private int is_comment;
        /**
         * Null when absent, so reaching reply_status needs a null check on this object first.
         */
        private AssessmentInfoBean assessment_info;
        /**
         * stop_at_ts is a string, while the other *_ts fields are Object, so the timestamp fields
         * cannot all be read the same way.
         */
        private String stop_at_ts;
        /**
         * Typed Object. With Gson this becomes a String, Double, map, list or null depending on
         * the JSON, so read it with instanceof checks rather than a cast to one type.
         */
        private Object pay_deadline_ts;
        private String pay_date;
        private String delivery_date;
        private Object receive_deadline_ts;
        private String pay_deadline;
        private String update_at;
        private String receive_date;
        private String comment_date;
        private String id;
        private String image;
        private String buyer_nickname;
        private String buyer_photo;
        private String product_name;
        private String buyer_address;
        private String current_price;
        /**
         * sub_total, seller_commission_rate, tax, seller_commissions, tax_fees, post_fees and
         * seller_amount are all strings. Nothing here checks that they add up, so any sum must
         * parse each one and handle empty text.
         */
        private String sub_total;
        private String seller_commission_rate;
        private String tax;
        private String seller_commissions;
        private String tax_fees;
        private String post_fees;
        private String seller_amount;
        private String consignee;
        private String phone;
        private String country;
        private String province;
        private String city;
        private String district;
        private String detail_addr;
        /**
         * note, express_company and express_number are Object like the deadline fields. If Gson
         * reads a JSON number here it becomes a Double, so toString gives 12345.0 for 12345 rather
         * than the original digits.
         */
        private Object note;
        private Object express_company;
        private Object express_number;
        private String user_id;
        private String product_id;

        public int getStatus() {
            return status;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public AssessmentInfoBean getAssessment_info() {
            return assessment_info;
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

        public Object getReceive_deadline_ts() {
            return receive_deadline_ts;
        }

        public String getPay_deadline() {
            return pay_deadline;
        }

        public String getUpdate_at() {
            return update_at;
        }

        public String getReceive_date() {
            return receive_date;
        }

        public String getComment_date() {
            return comment_date;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getBuyer_nickname() {
            return buyer_nickname;
        }

        public String getBuyer_photo() {
            return buyer_photo;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getBuyer_address() {
            return buyer_address;
        }

        public String getCurrent_price() {
            return current_price;
        }

        public String getSub_total() {
            return sub_total;
        }

        public String getSeller_commission_rate() {
            return seller_commission_rate;
        }

        public String getTax() {
            return tax;
        }

        public String getSeller_commissions() {
            return seller_commissions;
        }

        public String getTax_fees() {
            return tax_fees;
        }

        public String getPost_fees() {
            return post_fees;
        }

        public String getSeller_amount() {
            return seller_amount;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getPhone() {
            return phone;
        }

        public String getCountry() {
            return country;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getDetail_addr() {
            return detail_addr;
        }

        public Object getNote() {
            return note;
        }

        public Object getExpress_company() {
            return express_company;
        }

        public Object getExpress_number() {
            return express_number;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        /**
         * Holds only reply_status, an int that reads 0 when absent.
         */
        public static class AssessmentInfoBean implements Serializable {

            private int reply_status;

            public int getReply_status() {
                return reply_status;
            }
        }
    }
}
