/*
 * Serializable holder for one order's details: the outer class wraps a single DataBean, which
 * carries flat order fields plus three nested types, a list of OrderDetailBean rows, a HistoryBean
 * and an AddressBean. Every value is set and read through plain getter/setter pairs with no
 * checks, conversion or derived values, so nothing here validates fields or ties them together.
 * Unset object fields read as null and unset int fields read as 0. All nested classes implement
 * Serializable, so the whole graph can go through Java serialization together.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and older serialized copies then fail to deserialize with
 * InvalidClassException.
 */
public class OrderDescData extends PickerItem implements Serializable{

    /**
     * Holds the whole payload and stays null until setData is called, so callers must check
     * getData() before reaching into it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it needs no enclosing OrderDescData instance and can be created and
     * serialized on its own.
     */
    public static class DataBean implements Serializable {

        private String order_id;
        private String hammer_time;
        private String expiration_time_format;
        private String status;
        /**
         * grand_total is a String, so it keeps whatever text it was given and must be parsed
         * before any arithmetic; nothing here checks it against the OrderDetailBean figures.
         */
        private String grand_total;
        /**
         * One of only two int fields in DataBean; when never set it reads 0, which callers cannot
         * tell apart from an explicit 0.
         */
        private int logistics_type;
        private String base_image;
        private String vendor_name;
        private String vendor_tel;
        private String service_hotline;
        private String vendor_logo;
        /**
         * Nested AddressBean that stays null when never set, so address parts must be null-checked
         * before use.
         */
        private AddressBean address;
        /**
         * Held as a String rather than a boolean or int, so any test on it has to compare text
         * with equals.
         */
        private String pay_offline;

        /**
         * Its placement apart from the other fields has no effect on behaviour, and it serializes
         * like the rest.
         */
        private String product_name;

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        /**
         * getOrder_detail returns this list itself, not a copy, so changes made through the
         * returned reference alter the bean; for Java serialization the runtime list must itself
         * be Serializable, such as ArrayList.
         */
        private List<OrderDetailBean> order_detail;

        private HistoryBean history;

        /**
         * isreviews is an int and reviews a String, and no code here keeps them consistent, so
         * either one can be set without the other.
         */
        private int isreviews;

        private String reviews;

        public List<OrderDetailBean> getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(List<OrderDetailBean> order_detail) {
            this.order_detail = order_detail;
        }

        /**
         * Each row keeps eight Chinese-named String fields. Java allows Unicode identifiers, so
         * the source must be compiled with the encoding it is saved in (for example UTF-8) or
         * these names will not compile. The accessor names are the field names with get and set
         * prefixed, so renaming a field means renaming its pair.
         */
        public static class OrderDetailBean implements Serializable {

            /**
             * All eight values are Strings and keep the text exactly as supplied; sums or
             * comparisons need parsing first, and nothing here checks that any field equals the
             * sum of the others.
             */
            private String 买家佣金;
            private String 赞助款合计;
            private String 赞助抽奖金额;
            private String 赞助抵扣;
            private String 快递物流费;
            private String 订单付款总额;
            private String 红包抵扣;
            private String 落槌价;

            public String get买家佣金() {
                return 买家佣金;
            }

            public void set买家佣金(String 买家佣金) {
                this.买家佣金 = 买家佣金;
            }

            public String get赞助款合计() {
                return 赞助款合计;
            }

            public void set赞助款合计(String 赞助款合计) {
                this.赞助款合计 = 赞助款合计;
            }

            public String get赞助抽奖金额() {
                return 赞助抽奖金额;
            }

            public void set赞助抽奖金额(String 赞助抽奖金额) {
                this.赞助抽奖金额 = 赞助抽奖金额;
            }

            public String get赞助抵扣() {
                return 赞助抵扣;
            }

            public void set赞助抵扣(String 赞助抵扣) {
                this.赞助抵扣 = 赞助抵扣;
            }

            public String get快递物流费() {
                return 快递物流费;
            }

            public void set快递物流费(String 快递物流费) {
                this.快递物流费 = 快递物流费;
            }

            public String get订单付款总额() {
                return 订单付款总额;
            }

            public void set订单付款总额(String 订单付款总额) {
                this.订单付款总额 = 订单付款总额;
            }

            public String get红包抵扣() {
                return 红包抵扣;
            }

            public void set红包抵扣(String 红包抵扣) {
                this.红包抵扣 = 红包抵扣;
            }

            public String get落槌价() {
                return 落槌价;
            }

            public void set落槌价(String 落槌价) {
                this.落槌价 = 落槌价;
            }
        }


        /**
         * Five independent String fields with no ordering or exclusivity enforced; any subset may
         * be null, so readers must null-check each one separately.
         */
        public static class HistoryBean implements Serializable {

            private String wait_ship;
            private String shipped;
            private String pendind_review;
            private String reviced_and_order_done;
            private String review_done;

            public String getWait_ship() {
                return wait_ship;
            }

            public void setWait_ship(String wait_ship) {
                this.wait_ship = wait_ship;
            }

            public String getShipped() {
                return shipped;
            }

            public void setShipped(String shipped) {
                this.shipped = shipped;
            }

            public String getPendind_review() {
                return pendind_review;
            }

            public void setPendind_review(String pendind_review) {
                this.pendind_review = pendind_review;
            }

            public String getReviced_and_order_done() {
                return reviced_and_order_done;
            }

            public void setReviced_and_order_done(String reviced_and_order_done) {
                this.reviced_and_order_done = reviced_and_order_done;
            }

            public String getReview_done() {
                return review_done;
            }

            public void setReview_done(String review_done) {
                this.review_done = review_done;
            }
        }


        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getHammer_time() {
            return hammer_time;
        }

        public void setHammer_time(String hammer_time) {
            this.hammer_time = hammer_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getGrand_total() {
            return grand_total;
        }

        public void setGrand_total(String grand_total) {
            this.grand_total = grand_total;
        }

        public int getLogistics_type() {
            return logistics_type;
        }

        public void setLogistics_type(int logistics_type) {
            this.logistics_type = logistics_type;
        }

        public String getBase_image() {
            return base_image;
        }

        public void setBase_image(String base_image) {
            this.base_image = base_image;
        }

        public String getVendor_name() {
            return vendor_name;
        }

        public void setVendor_name(String vendor_name) {
            this.vendor_name = vendor_name;
        }

        public String getVendor_tel() {
            return vendor_tel;
        }

        public void setVendor_tel(String vendor_tel) {
            this.vendor_tel = vendor_tel;
        }

        public String getService_hotline() {
            return service_hotline;
        }

        public void setService_hotline(String service_hotline) {
            this.service_hotline = service_hotline;
        }

        public String getVendor_logo() {
            return vendor_logo;
        }

        public void setVendor_logo(String vendor_logo) {
            this.vendor_logo = vendor_logo;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public String getPay_offline() {
            return pay_offline;
        }

        public void setPay_offline(String pay_offline) {
            this.pay_offline = pay_offline;
        }

        public HistoryBean getHistory() {
            return history;
        }

        public void setHistory(HistoryBean history) {
            this.history = history;
        }

        public String getExpiration_time_format() {
            return expiration_time_format;
        }

        public void setExpiration_time_format(String expiration_time_format) {
            this.expiration_time_format = expiration_time_format;
        }

        public int getIsreviews() {
            return isreviews;
        }

        public void setIsreviews(int isreviews) {
            this.isreviews = isreviews;
        }

        public String getReviews() {
            return reviews;
        }

        public void setReviews(String reviews) {
            this.reviews = reviews;
        }

        /**
         * Address parts are stored separately and never joined here; a caller building a display
         * line must handle any null part, since unset fields stay null.
         */
        public static class AddressBean implements Serializable {

            private String consignee;
            private String province;
            private String city;
            private String district;
            private String street;
            private String tel;

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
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

            public String getStreet() {
                return street;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }
    }
}
