/*
 * Models a nested room response as plain mutable holders: the top-level object wraps one DataBean
 * plus an untyped extra list, and DataBean groups one auction record, one manager record and a
 * list of product records. Each product can in turn carry an agent record, image records,
 * process-log records, service strings and an IMKitMessageData value. Data moves only by
 * reference: each getter hands back the stored object or list, and each setter replaces it without
 * copying, validating or deriving anything. So nested objects and lists are shared with whoever
 * passed them in or read them out. No method depends on another having been called first, and
 * unset fields read as null or 0.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

/**
 * Extends PickerItem and declares Serializable. State inherited from PickerItem is written out
 * only if PickerItem is itself Serializable. Otherwise PickerItem needs an accessible no-arg
 * constructor for deserialization. No class in this file declares serialVersionUID, so the JVM
 * derives one from each class's shape. Adding, removing or retyping a field therefore makes bytes
 * written by the earlier shape fail to read back with InvalidClassException.
 */
public class RoomAllProductData extends PickerItem implements Serializable {

    /**
     * Stays null until setData is called, so readers of getData must handle null before reaching
     * auction, manager_info or products.
     */
    private DataBean data;
    /**
     * Because the element type is a wildcard, callers can read elements only as Object and can add
     * nothing but null. When this holder is serialized, both the list implementation and every
     * element in it must be serializable.
     */
    private List<?> extra;

    /**
     * Returns the stored DataBean itself, so changes made through the result are visible to every
     * other holder of this object.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null and replaces the previous payload outright. The old DataBean is not merged or
     * copied.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the same list instance given to setExtra, or null if it was never set.
     */
    public List<?> getExtra() {
        return extra;
    }

    public void setExtra(List<?> extra) {
        this.extra = extra;
    }

    /**
     * Being a static nested class, it keeps no reference to an enclosing RoomAllProductData. It
     * can therefore be created, stored or serialized on its own.
     */
    public static class DataBean implements Serializable {

        private AuctionBean auction;
        /**
         * Holds its own manager_id, separate from auction.manager_id. Nothing here checks that the
         * two agree, so whoever fills them keeps them consistent.
         */
        private ManagerInfoBean manager_info;
        /**
         * Null and empty mean different things here: null means the list was never set, while an
         * empty list means it was set with no products.
         */
        private List<ProductsBean> products;

        public AuctionBean getAuction() {
            return auction;
        }

        public void setAuction(AuctionBean auction) {
            this.auction = auction;
        }

        public ManagerInfoBean getManager_info() {
            return manager_info;
        }

        public void setManager_info(ManagerInfoBean manager_info) {
            this.manager_info = manager_info;
        }

        /**
         * Returns the live list, so adding, removing or sorting through the result changes this
         * DataBean's products.
         */
        public List<ProductsBean> getProducts() {
            return products;
        }

        /**
         * Stores the caller's list without copying it. Later changes the caller makes to that list
         * show up here, and the reverse is also true.
         */
        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * Flat auction record whose fields are independent. No accessor reads or updates any other
         * field.
         */
        public static class AuctionBean implements Serializable {

            /**
             * Identifiers are kept as String, so compare them with equals. Using == would test
             * object identity, not content.
             */
            private String auction_id;
            private String vendor;
            private String theme;
            private String image;
            private String intro;
            /**
             * Primitive int fields default to 0 when never set, so a stored 0 cannot be told apart
             * from a missing value.
             */
            private int status;
            private int type;
            /**
             * Held as text while auction_margin_rate is an int. Arithmetic needs Integer.parseInt
             * or a similar parse, which throws NumberFormatException on null or non-numeric text.
             */
            private String margin;
            private int num;
            private int review;
            private int hot;
            private int click;
            /**
             * The time values start_at and stop_at are strings, kept separately from the int
             * stop_at_ts. No code here keeps stop_at and stop_at_ts in step.
             */
            private String start_at;
            private String stop_at;
            private String steps;
            private String create_at;
            private String update_at;
            private String host;
            private String bidder;
            /**
             * Typed Object, so it can hold any runtime type. When this record is serialized, a
             * non-null value must be serializable.
             */
            private Object banner;
            private Object app_image;
            private String address;
            /**
             * The fields y_status, b_status and z_status are raw ints stored exactly as given. No
             * range or combination is checked.
             */
            private int y_status;
            private int b_status;
            private int z_status;
            private int lottery;
            private String preview_address;
            private String preview_starttime;
            private String preview_stoptime;
            private String auction_product;
            private int auction_sort;
            private int auction_margin_rate;
            private int margin_type;
            private int weight;
            private int is_display;
            private String manager_id;
            private String theme_id;
            /**
             * Being a 32-bit int, it cannot hold values above 2147483647; a larger source number
             * would overflow or fail to fit.
             */
            private int stop_at_ts;
            /**
             * This counter is separate from the per-product ProductsBean.bid_times. Neither value
             * is computed from the other.
             */
            private int bid_times;

            public String getAuction_id() {
                return auction_id;
            }

            public void setAuction_id(String auction_id) {
                this.auction_id = auction_id;
            }

            public String getVendor() {
                return vendor;
            }

            public void setVendor(String vendor) {
                this.vendor = vendor;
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

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            /**
             * Returns 0 when setStatus was never called.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getMargin() {
                return margin;
            }

            public void setMargin(String margin) {
                this.margin = margin;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getReview() {
                return review;
            }

            public void setReview(int review) {
                this.review = review;
            }

            public int getHot() {
                return hot;
            }

            public void setHot(int hot) {
                this.hot = hot;
            }

            public int getClick() {
                return click;
            }

            public void setClick(int click) {
                this.click = click;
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

            public String getSteps() {
                return steps;
            }

            public void setSteps(String steps) {
                this.steps = steps;
            }

            public String getCreate_at() {
                return create_at;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public String getUpdate_at() {
                return update_at;
            }

            public void setUpdate_at(String update_at) {
                this.update_at = update_at;
            }

            public String getHost() {
                return host;
            }

            public void setHost(String host) {
                this.host = host;
            }

            public String getBidder() {
                return bidder;
            }

            public void setBidder(String bidder) {
                this.bidder = bidder;
            }

            /**
             * Callers must cast the result. A cast to a type other than the stored runtime type
             * throws ClassCastException.
             */
            public Object getBanner() {
                return banner;
            }

            public void setBanner(Object banner) {
                this.banner = banner;
            }

            /**
             * Like getBanner, this returns an untyped value, so callers must check or cast it
             * before use.
             */
            public Object getApp_image() {
                return app_image;
            }

            public void setApp_image(Object app_image) {
                this.app_image = app_image;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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

            public String getPreview_address() {
                return preview_address;
            }

            public void setPreview_address(String preview_address) {
                this.preview_address = preview_address;
            }

            public String getPreview_starttime() {
                return preview_starttime;
            }

            public void setPreview_starttime(String preview_starttime) {
                this.preview_starttime = preview_starttime;
            }

            public String getPreview_stoptime() {
                return preview_stoptime;
            }

            public void setPreview_stoptime(String preview_stoptime) {
                this.preview_stoptime = preview_stoptime;
            }

            public String getAuction_product() {
                return auction_product;
            }

            public void setAuction_product(String auction_product) {
                this.auction_product = auction_product;
            }

            public int getAuction_sort() {
                return auction_sort;
            }

            public void setAuction_sort(int auction_sort) {
                this.auction_sort = auction_sort;
            }

            public int getAuction_margin_rate() {
                return auction_margin_rate;
            }

            public void setAuction_margin_rate(int auction_margin_rate) {
                this.auction_margin_rate = auction_margin_rate;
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

            public int getIs_display() {
                return is_display;
            }

            public void setIs_display(int is_display) {
                this.is_display = is_display;
            }

            public String getManager_id() {
                return manager_id;
            }

            public void setManager_id(String manager_id) {
                this.manager_id = manager_id;
            }

            public String getTheme_id() {
                return theme_id;
            }

            public void setTheme_id(String theme_id) {
                this.theme_id = theme_id;
            }

            public int getStop_at_ts() {
                return stop_at_ts;
            }

            public void setStop_at_ts(int stop_at_ts) {
                this.stop_at_ts = stop_at_ts;
            }

            public int getBid_times() {
                return bid_times;
            }

            public void setBid_times(int bid_times) {
                this.bid_times = bid_times;
            }
        }

        /**
         * A small record of three strings, each null until set.
         */
        public static class ManagerInfoBean implements Serializable {

            /**
             * Compared with equals, this can be checked against AuctionBean.manager_id, but
             * nothing here does that check.
             */
            private String manager_id;
            private String name;
            private String photo;

            public String getManager_id() {
                return manager_id;
            }

            public void setManager_id(String manager_id) {
                this.manager_id = manager_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }
        }

        /**
         * This class and its three nested types declare Serializable. When a ProductsBean is
         * serialized, every non-null field must hold a serializable value at runtime. That
         * includes the list instances, whatever sits in the Object-typed fields and
         * mIMKitMessageData.
         */
        public static class ProductsBean implements Serializable {

            /**
             * Product identifier kept as text, so numeric-looking ids compare lexically unless the
             * caller parses them.
             */
            private String product_id;
            private String product_name;
            private String artwork_id;
            private String artist_id;
            /**
             * Stored per product. No code checks that it matches the enclosing auction's
             * auction_id.
             */
            private String auction_id;
            private String vendor_id;
            private String margin;
            private String principal;
            /**
             * Untyped like the manager valuation fields. Any value works in memory, but
             * serialization fails if a non-serializable value is stored.
             */
            private Object handled_by;
            /**
             * Commission rates are whole ints, so a fractional rate cannot be stored without the
             * caller scaling it first.
             */
            private int buyer_commission_rate;
            private int seller_commission_rate;
            private int type;
            private int status;
            private int enable;
            private int result;
            /**
             * Prices are strings, so comparing them as text gives wrong orders. For example,
             * "900".compareTo("1000") is positive because '9' sorts after '1'. Parse them before
             * comparing.
             */
            private String reserve_price;
            private String starting_price;
            private String steps;
            /**
             * Set directly by callers. Nothing here keeps it consistent with starting_price, steps
             * or next_price.
             */
            private String current_price;
            private int bid_times;
            private int bid_user;
            private String attr_set_id;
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
            /**
             * This is a stored value, not a computed one. Nothing in this class derives it from
             * current_price plus steps, so it only changes when setNext_price is called.
             */
            private String next_price;
            private String post_fees;
            private int is_recommend;
            private Object manager_valuation_from;
            private Object manager_valuation_to;
            private String image;
            /**
             * These are int pixel sizes defaulting to 0. An aspect ratio done as image_width /
             * image_height in int truncates, so 800 / 600 gives 1, and it throws
             * ArithmeticException when the height is still 0. Casting to double first gives 1.333…
             * instead.
             */
            private int image_width;
            private int image_height;
            private String artist_name;
            private String material;
            /**
             * The height, width and depth fields are free text, unlike the int image_width and
             * image_height. Turning them into numbers needs parsing.
             */
            private String height;
            private String width;
            private String depth;
            private String creation_time;
            private String edition;
            private String print_type;
            private String description;
            private String signature;
            private String lable_id;
            private int stop_at_ts;
            /**
             * Null unless setAgent is called, so any reads of the agent's fields need a null check
             * first.
             */
            private AgentBean agent;
            private int is_favorite;
            private int pay_margin;
            private int process_type;
            /**
             * Held as an int while the other prices are strings. Mixing them in a calculation
             * means parsing the strings first.
             */
            private int my_agent_price;
            /**
             * This list and the two below are stored by reference, so they are shared with
             * whatever list the caller passed to the setter.
             */
            private List<ImagesBean> images;
            private List<AuctionProcessLogsBean> auction_process_logs;
            private List<String> service;
            /**
             * Defaults to 0 and is changed only through its setter. No other field reads it.
             */
            private int rongyunbidtag;

            public int getRongyunbidtag() {
                return rongyunbidtag;
            }

            public void setRongyunbidtag(int rongyunbidtag) {
                this.rongyunbidtag = rongyunbidtag;
            }

            /**
             * The accessor reads mIMKitMessageData, which is declared further down. Field position
             * does not matter to method bodies in Java.
             */
            public IMKitMessageData getIMKitMessageData() {
                return mIMKitMessageData;
            }

            /**
             * The parameter has the same name as its type. Java resolves it as the variable in
             * this expression, so the argument is what gets stored.
             */
            public void setIMKitMessageData(IMKitMessageData IMKitMessageData) {
                this.mIMKitMessageData = IMKitMessageData;
            }

            private IMKitMessageData mIMKitMessageData;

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getImage_width() {
                return image_width;
            }

            public void setImage_width(int image_width) {
                this.image_width = image_width;
            }

            public int getImage_height() {
                return image_height;
            }

            public void setImage_height(int image_height) {
                this.image_height = image_height;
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

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getDepth() {
                return depth;
            }

            public void setDepth(String depth) {
                this.depth = depth;
            }

            public String getCreation_time() {
                return creation_time;
            }

            public void setCreation_time(String creation_time) {
                this.creation_time = creation_time;
            }

            public String getEdition() {
                return edition;
            }

            public void setEdition(String edition) {
                this.edition = edition;
            }

            public String getPrint_type() {
                return print_type;
            }

            public void setPrint_type(String print_type) {
                this.print_type = print_type;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public String getLable_id() {
                return lable_id;
            }

            public void setLable_id(String lable_id) {
                this.lable_id = lable_id;
            }

            public int getStop_at_ts() {
                return stop_at_ts;
            }

            public void setStop_at_ts(int stop_at_ts) {
                this.stop_at_ts = stop_at_ts;
            }

            public AgentBean getAgent() {
                return agent;
            }

            public void setAgent(AgentBean agent) {
                this.agent = agent;
            }

            public int getIs_favorite() {
                return is_favorite;
            }

            public void setIs_favorite(int is_favorite) {
                this.is_favorite = is_favorite;
            }

            public int getPay_margin() {
                return pay_margin;
            }

            public void setPay_margin(int pay_margin) {
                this.pay_margin = pay_margin;
            }

            public int getProcess_type() {
                return process_type;
            }

            public void setProcess_type(int process_type) {
                this.process_type = process_type;
            }

            public int getMy_agent_price() {
                return my_agent_price;
            }

            public void setMy_agent_price(int my_agent_price) {
                this.my_agent_price = my_agent_price;
            }

            /**
             * Returns the stored list, or null if none was set. Editing the result edits this
             * product.
             */
            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            /**
             * Returns the stored log list in whatever order it was set. No sorting happens here.
             */
            public List<AuctionProcessLogsBean> getAuction_process_logs() {
                return auction_process_logs;
            }

            public void setAuction_process_logs(List<AuctionProcessLogsBean> auction_process_logs) {
                this.auction_process_logs = auction_process_logs;
            }

            /**
             * Returns the live list of strings, which is shared with the setter's caller.
             */
            public List<String> getService() {
                return service;
            }

            public void setService(List<String> service) {
                this.service = service;
            }

            /**
             * Its is_favorite is a separate field from ProductsBean.is_favorite, and nothing here
             * keeps the two flags equal.
             */
            public static class AgentBean implements Serializable {

                private int agent_type;
                private String country_name;
                private String province_name;
                private String nick_name;
                private String photo;
                /**
                 * A plain int count, defaulting to 0. It is never incremented or recomputed by
                 * this class.
                 */
                private int favorite_count;
                private int is_favorite;

                public int getAgent_type() {
                    return agent_type;
                }

                public void setAgent_type(int agent_type) {
                    this.agent_type = agent_type;
                }

                public String getCountry_name() {
                    return country_name;
                }

                public void setCountry_name(String country_name) {
                    this.country_name = country_name;
                }

                public String getProvince_name() {
                    return province_name;
                }

                public void setProvince_name(String province_name) {
                    this.province_name = province_name;
                }

                public String getNick_name() {
                    return nick_name;
                }

                public void setNick_name(String nick_name) {
                    this.nick_name = nick_name;
                }

                public String getPhoto() {
                    return photo;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }

                public int getFavorite_count() {
                    return favorite_count;
                }

                public void setFavorite_count(int favorite_count) {
                    this.favorite_count = favorite_count;
                }

                public int getIs_favorite() {
                    return is_favorite;
                }

                public void setIs_favorite(int is_favorite) {
                    this.is_favorite = is_favorite;
                }
            }

            /**
             * The width and height here belong to each listed image, independent of the
             * product-level image_width and image_height.
             */
            public static class ImagesBean implements Serializable {

                private String image;
                private int width;
                private int height;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }
            }

            /**
             * Here stop_at is an int, while ProductsBean.stop_at is a String, so comparing the two
             * needs a conversion first.
             */
            public static class AuctionProcessLogsBean implements Serializable {

                private int id;
                private String user_id;
                /**
                 * A price as text, which has the same lexical-ordering pitfall as the product
                 * prices.
                 */
                private String price;
                private int status;
                private String win_num;
                private String time;
                private int type;
                /**
                 * Being an int, it is limited to 2147483647, like stop_at_ts.
                 */
                private int stop_at;
                /**
                 * Changed only through setSort_tag. This class never derives it from id, time or
                 * stop_at.
                 */
                private int sort_tag;

                /**
                 * Having the setter come before the getter has no effect. Members may appear in
                 * any order.
                 */
                public void setSort_tag(int sort_tag) {
                    this.sort_tag = sort_tag;
                }

                public int getSort_tag() {
                    return sort_tag;
                }

                public int getStop_at() {
                    return stop_at;
                }

                public void setStop_at(int stop_at) {
                    this.stop_at = stop_at;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getWin_num() {
                    return win_num;
                }

                public void setWin_num(String win_num) {
                    this.win_num = win_num;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }
}
