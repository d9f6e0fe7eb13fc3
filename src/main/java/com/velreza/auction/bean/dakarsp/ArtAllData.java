/*
 * Holds one page of entries plus an addition record carrying total_page, filled through setters
 * and read back through getters with no computation. Almost every entry field is text, so any
 * numeric, date or ordering logic built on them has to parse first. The outer class, the entry
 * class and the addition class are all Serializable and declare no serialVersionUID, so the JVM
 * computes one per class from its shape, and any field change breaks reading objects written
 * before.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

/**
 * 我的拍卖
 */
public class ArtAllData extends PickerItem implements Serializable{

    /**
     * Null until setAddition runs, so reading getAddition().getTotal_page() needs a null check.
     */
    private AdditionBean addition;
    /**
     * Holds the list reference given to setData without copying, so later changes to that list are
     * visible through getData.
     */
    private List<DataBean> data;

    public AdditionBean getAddition() {
        return addition;
    }

    public void setAddition(AdditionBean addition) {
        this.addition = addition;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested type with no link to an ArtAllData instance; although it shares its name with
     * CanpaiAuctionData.DataBean, the two are distinct types and neither can be assigned to the
     * other.
     */
    public static class DataBean implements Serializable {

        /**
         * The ids are Strings, so comparing two of them needs equals(); == compares references.
         */
        private String product_id;
        private String product_name;
        private String artwork_id;
        private String artist_id;
        private String auction_id;
        private String vendor_id;
        /**
         * Held as a String here, whereas CanpaiAuctionData.DataBean stores margin as an int, so
         * code that moves values between the two must convert.
         */
        private String margin;
        private String principal;
        private String handled_by;
        /**
         * Both commission rates are text: Double.parseDouble("0.05") yields 0.05, but
         * Integer.parseInt("0.05") throws NumberFormatException because of the decimal point.
         */
        private String buyer_commission_rate;
        private String seller_commission_rate;
        private String type;
        private String status;
        private String enable;
        private String result;
        private String reserve_price;
        /**
         * starting_price is a String while current_price below is an int, so comparing them needs
         * a parse first; for example, Integer.parseInt("1000") gives 1000, which can then be
         * compared with a current_price of 1200.
         */
        private String starting_price;
        private String steps;
        /**
         * A primitive int, so it reads 0 when never set and, unlike the String fields, can never
         * be null.
         */
        private int current_price;
        private String bid_times;
        private String bid_user;
        private String attr_set_id;
        /**
         * start_at, stop_at and create_at are kept as raw text; nothing in this class parses or
         * validates them.
         */
        private String start_at;
        private String stop_at;
        private String create_at;
        private String hot;
        private String lot;
        /**
         * valuation_from and valuation_to compare as text character by character, so "900" sorts
         * after "1000" because '9' is greater than '1'; both must be parsed before comparing them
         * as a range.
         */
        private String valuation_from;
        private String valuation_to;
        /**
         * Sorting entries on this String field uses the same character order, which puts "10"
         * before "9"; converting with Integer.parseInt gives numeric order.
         */
        private String sort;
        private String y_status;
        private String b_status;
        private String z_status;
        private String lottery;
        private String margin_rate;
        /**
         * Declared as Object, so it holds whatever was assigned, including null. Callers must test
         * with instanceof before casting, since a wrong cast throws ClassCastException. Under Java
         * serialization, the stored object must itself be serializable or writing throws
         * NotSerializableException.
         */
        private Object margin_type;
        private String theme;
        private String image;
        private String hots;
        private String artist;
        /**
         * Image width and height are text: Integer.parseInt("640") gives 640, while "640.0" or
         * null throws NumberFormatException.
         */
        private String img_width;
        private String img_height;
        /**
         * An int like current_price, so it reads 0 both when unset and when set to 0.
         */
        private int sta;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getArtwork_id() {
            return artwork_id;
        }

        public void setArtwork_id(String artwork_id) {
            this.artwork_id = artwork_id;
        }

        public String getArtist_id() {
            return artist_id;
        }

        public void setArtist_id(String artist_id) {
            this.artist_id = artist_id;
        }

        public String getAuction_id() {
            return auction_id;
        }

        public void setAuction_id(String auction_id) {
            this.auction_id = auction_id;
        }

        public String getVendor_id() {
            return vendor_id;
        }

        public void setVendor_id(String vendor_id) {
            this.vendor_id = vendor_id;
        }

        public String getMargin() {
            return margin;
        }

        public void setMargin(String margin) {
            this.margin = margin;
        }

        public String getPrincipal() {
            return principal;
        }

        public void setPrincipal(String principal) {
            this.principal = principal;
        }

        public String getHandled_by() {
            return handled_by;
        }

        public void setHandled_by(String handled_by) {
            this.handled_by = handled_by;
        }

        public String getBuyer_commission_rate() {
            return buyer_commission_rate;
        }

        public void setBuyer_commission_rate(String buyer_commission_rate) {
            this.buyer_commission_rate = buyer_commission_rate;
        }

        public String getSeller_commission_rate() {
            return seller_commission_rate;
        }

        public void setSeller_commission_rate(String seller_commission_rate) {
            this.seller_commission_rate = seller_commission_rate;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getReserve_price() {
            return reserve_price;
        }

        public void setReserve_price(String reserve_price) {
            this.reserve_price = reserve_price;
        }

        public String getStarting_price() {
            return starting_price;
        }

        public void setStarting_price(String starting_price) {
            this.starting_price = starting_price;
        }

        public String getSteps() {
            return steps;
        }

        public void setSteps(String steps) {
            this.steps = steps;
        }

        public int getCurrent_price() {
            return current_price;
        }

        public void setCurrent_price(int current_price) {
            this.current_price = current_price;
        }

        public String getBid_times() {
            return bid_times;
        }

        public void setBid_times(String bid_times) {
            this.bid_times = bid_times;
        }

        public String getBid_user() {
            return bid_user;
        }

        public void setBid_user(String bid_user) {
            this.bid_user = bid_user;
        }

        public String getAttr_set_id() {
            return attr_set_id;
        }

        public void setAttr_set_id(String attr_set_id) {
            this.attr_set_id = attr_set_id;
        }

        public String getStart_at() {
            return start_at;
        }

        public void setStart_at(String start_at) {
            this.start_at = start_at;
        }

        public String getStop_at() {
            return stop_at;
        }

        public void setStop_at(String stop_at) {
            this.stop_at = stop_at;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public String getLot() {
            return lot;
        }

        public void setLot(String lot) {
            this.lot = lot;
        }

        public String getValuation_from() {
            return valuation_from;
        }

        public void setValuation_from(String valuation_from) {
            this.valuation_from = valuation_from;
        }

        public String getValuation_to() {
            return valuation_to;
        }

        public void setValuation_to(String valuation_to) {
            this.valuation_to = valuation_to;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getY_status() {
            return y_status;
        }

        public void setY_status(String y_status) {
            this.y_status = y_status;
        }

        public String getB_status() {
            return b_status;
        }

        public void setB_status(String b_status) {
            this.b_status = b_status;
        }

        public String getZ_status() {
            return z_status;
        }

        public void setZ_status(String z_status) {
            this.z_status = z_status;
        }

        public String getLottery() {
            return lottery;
        }

        public void setLottery(String lottery) {
            this.lottery = lottery;
        }

        public String getMargin_rate() {
            return margin_rate;
        }

        public void setMargin_rate(String margin_rate) {
            this.margin_rate = margin_rate;
        }

        public Object getMargin_type() {
            return margin_type;
        }

        public void setMargin_type(Object margin_type) {
            this.margin_type = margin_type;
        }

        public String getTheme() {
            return theme;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getHots() {
            return hots;
        }

        public void setHots(String hots) {
            this.hots = hots;
        }

        public String getArtist() {
            return artist;
        }

        public void setArtist(String artist) {
            this.artist = artist;
        }

        public String getImg_width() {
            return img_width;
        }

        public void setImg_width(String img_width) {
            this.img_width = img_width;
        }

        public String getImg_height() {
            return img_height;
        }

        public void setImg_height(String img_height) {
            this.img_height = img_height;
        }

        public int getSta() {
            return sta;
        }

        public void setSta(int sta) {
            this.sta = sta;
        }
    }

    /**
     * Same shape as CanpaiAuctionData.AdditionBean but a separate type, so the two are not
     * interchangeable.
     */
    public static class AdditionBean implements Serializable {

        /**
         * An int, so it reads 0 when never set; a caller cannot tell an unset count from a real
         * zero.
         */
        private int total_page;

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }
    }
}
