/*
 * Holds a list of DataBean records in data plus an untyped extra list. Each record carries
 * identifiers, amounts kept as text, int counters and codes, and a few untyped Object slots. The
 * outer class and its nested record are both Java-serializable, so an instance can be written out
 * whole only if every object it reaches is serializable too. Every accessor is a plain field read
 * or assignment with no validation, conversion or copying, and no call order is required.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a subclass also needs PickerItem to be serializable itself or to have an
 * accessible no-argument constructor. With no serialVersionUID declared, the default one is
 * computed from the class shape, so adding, removing or retyping a field breaks reading back
 * instances written earlier.
 */
public class MyLikeJoinData  extends PickerItem implements Serializable {

    /**
     * Stays null until setData is called, so code that iterates it must check for null; an empty
     * list means no records.
     */
    private List<DataBean> data;
    /**
     * For serialization to succeed, this list and each of its elements must be serializable,
     * otherwise writing throws NotSerializableException.
     */
    private List<?> extra;

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes elements
     * changes this object's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getData;
     * passing null clears it.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<?> getExtra() {
        return extra;
    }

    /**
     * Same sharing rule as setData: the reference is stored, not copied.
     */
    public void setExtra(List<?> extra) {
        this.extra = extra;
    }

    /**
     * Static nested class, so it holds no hidden reference to an enclosing MyLikeJoinData and can
     * be created and serialized alone; unlike its container it does not extend PickerItem.
     */
    public static class DataBean implements Serializable {

        /**
         * String fields start as null when never set, so callers must null-check before comparing
         * or parsing them.
         */
        private String product_id;
        private String product_name;
        private String artwork_id;
        private String artist_id;
        private String auction_id;
        private String vendor_id;
        /**
         * Kept as String, so this class parses no numbers; any arithmetic needs callers to parse
         * the text and handle null or non-numeric values.
         */
        private String margin;
        private String principal;
        /**
         * Declared as Object, so any value can be stored; the record serializes only if this holds
         * null or a serializable object.
         */
        private Object handled_by;
        /**
         * int fields default to 0 when never set, so a stored 0 cannot be told apart from a value
         * that was never assigned.
         */
        private int buyer_commission_rate;
        private int seller_commission_rate;
        /**
         * Bare int codes; no constants or checks in this class limit their range.
         */
        private int type;
        private int status;
        private int enable;
        private int result;
        /**
         * These amounts stay text, so comparing two of them as strings orders them by characters:
         * "100" sorts before "20" because '1' comes before '2'.
         */
        private String reserve_price;
        private String starting_price;
        private String steps;
        private String current_price;
        private int bid_times;
        private int bid_user;
        private String attr_set_id;
        /**
         * Plain text with no format enforced here; stop_at_ts is a separate int field and nothing
         * keeps it in step with stop_at.
         */
        private String start_at;
        private String stop_at;
        private String create_at;
        private int hot;
        private String lot;
        private String valuation_from;
        private String valuation_to;
        private int sort;
        private int y_status;
        private int b_status;
        private int z_status;
        private int lottery;
        private int margin_rate;
        private int margin_type;
        private int weight;
        private String next_price;
        private String post_fees;
        private int is_recommend;
        /**
         * Unlike the String valuation_from and valuation_to, both of these are untyped Object
         * slots, so readers must check the runtime type before casting, and serialization needs
         * them to be null or serializable.
         */
        private Object manager_valuation_from;
        private Object manager_valuation_to;
        /**
         * Held as an int rather than a boolean, so any int value, not just 0 or 1, can be stored.
         */
        private int is_favorite;
        private String image;
        private String artist_name;
        private String sorttitle;
        private String material;
        /**
         * As an int this holds at most 2147483647; a long value must be narrowed before
         * setStop_at_ts accepts it.
         */
        private int stop_at_ts;
        private String process_type;



        /**
         * The sorttitle accessors come first, out of field order; this pair and every accessor
         * after it return the field or overwrite it with no checks.
         */
        public String getSorttitle() {
            return sorttitle;
        }

        public void setSorttitle(String sorttitle) {
            this.sorttitle = sorttitle;
        }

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

        /**
         * Returns the stored object with no type narrowing; a ClassCastException can arise only
         * from the caller's own cast.
         */
        public Object getHandled_by() {
            return handled_by;
        }

        public void setHandled_by(Object handled_by) {
            this.handled_by = handled_by;
        }

        public int getBuyer_commission_rate() {
            return buyer_commission_rate;
        }

        public void setBuyer_commission_rate(int buyer_commission_rate) {
            this.buyer_commission_rate = buyer_commission_rate;
        }

        public int getSeller_commission_rate() {
            return seller_commission_rate;
        }

        public void setSeller_commission_rate(int seller_commission_rate) {
            this.seller_commission_rate = seller_commission_rate;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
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

        public String getCurrent_price() {
            return current_price;
        }

        public void setCurrent_price(String current_price) {
            this.current_price = current_price;
        }

        /**
         * Returns the stored count directly, 0 if never set; it is not computed from other fields.
         */
        public int getBid_times() {
            return bid_times;
        }

        public void setBid_times(int bid_times) {
            this.bid_times = bid_times;
        }

        public int getBid_user() {
            return bid_user;
        }

        public void setBid_user(int bid_user) {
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

        public int getHot() {
            return hot;
        }

        public void setHot(int hot) {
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

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getY_status() {
            return y_status;
        }

        public void setY_status(int y_status) {
            this.y_status = y_status;
        }

        public int getB_status() {
            return b_status;
        }

        public void setB_status(int b_status) {
            this.b_status = b_status;
        }

        public int getZ_status() {
            return z_status;
        }

        public void setZ_status(int z_status) {
            this.z_status = z_status;
        }

        public int getLottery() {
            return lottery;
        }

        public void setLottery(int lottery) {
            this.lottery = lottery;
        }

        public int getMargin_rate() {
            return margin_rate;
        }

        public void setMargin_rate(int margin_rate) {
            this.margin_rate = margin_rate;
        }

        public int getMargin_type() {
            return margin_type;
        }

        public void setMargin_type(int margin_type) {
            this.margin_type = margin_type;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public String getNext_price() {
            return next_price;
        }

        public void setNext_price(String next_price) {
            this.next_price = next_price;
        }

        public String getPost_fees() {
            return post_fees;
        }

        public void setPost_fees(String post_fees) {
            this.post_fees = post_fees;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        /**
         * The setter accepts any value, so the returned Object must be type-checked before use.
         */
        public Object getManager_valuation_from() {
            return manager_valuation_from;
        }

        public void setManager_valuation_from(Object manager_valuation_from) {
            this.manager_valuation_from = manager_valuation_from;
        }

        public Object getManager_valuation_to() {
            return manager_valuation_to;
        }

        public void setManager_valuation_to(Object manager_valuation_to) {
            this.manager_valuation_to = manager_valuation_to;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getArtist_name() {
            return artist_name;
        }

        public void setArtist_name(String artist_name) {
            this.artist_name = artist_name;
        }

        public String getMaterial() {
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        /**
         * Returns the int as stored; it is not derived from the text in stop_at.
         */
        public int getStop_at_ts() {
            return stop_at_ts;
        }

        /**
         * Overwrites only stop_at_ts; stop_at keeps its old text, so the two can disagree.
         */
        public void setStop_at_ts(int stop_at_ts) {
            this.stop_at_ts = stop_at_ts;
        }

        /**
         * Separate text field, unrelated in this class to the int type field.
         */
        public String getProcess_type() {
            return process_type;
        }

        public void setProcess_type(String process_type) {
            this.process_type = process_type;
        }
    }
}
