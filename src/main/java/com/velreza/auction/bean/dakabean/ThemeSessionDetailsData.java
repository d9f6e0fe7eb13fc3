/*
 * Holds one theme-session detail record as a tree of plain beans. The outer object carries a
 * DataBean payload and an untyped extra list. DataBean groups one AuctionBean, one ManagerInfoBean
 * and a list of ProductsBean entries. Every method only stores or returns its own field, so there
 * is no validation, no derived value and no required call order. Every class in the tree
 * implements Serializable, so an instance can pass through Java serialization as a whole, as long
 * as the Object-typed and wildcard-list fields also hold serializable values.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

/**
 * Under Java serialization, fields inherited from PickerItem are written only if PickerItem is
 * itself Serializable. Otherwise they are rebuilt on read through its no-argument constructor,
 * which must then be accessible. No serialVersionUID is declared, so the JVM derives one from the
 * class shape, and adding, removing or retyping a field makes earlier serialized forms unreadable.
 */
public class ThemeSessionDetailsData extends PickerItem implements Serializable{

    /**
     * Null until setData is called, so callers must check for null. getData returns this same
     * reference, so changes made to the returned bean are seen by this object.
     */
    private DataBean data;
    /**
     * Because of the wildcard type, elements read back as Object and nothing but null can be added
     * through the typed reference. Every element must be serializable, or serializing the
     * enclosing object throws NotSerializableException.
     */
    private List<?> extra;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<?> getExtra() {
        return extra;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getExtra.
     */
    public void setExtra(List<?> extra) {
        this.extra = extra;
    }

    /**
     * Payload grouping the auction, its manager and its products. Its three members are set
     * independently, and nothing here ties the products' auction_id values or the manager's
     * manager_id to the matching fields of auction.
     */
    public static class DataBean implements Serializable {

        private AuctionBean auction;
        /**
         * JavaBeans introspection derives the property name manager_info from the getManager_info
         * and setManager_info pair, which matches the field. Renaming the field or one of the
         * methods on its own breaks that match.
         */
        private ManagerInfoBean manager_info;
        /**
         * May be null or empty. The order is whatever the setter was given, since nothing here
         * sorts by the sort or weight fields of ProductsBean.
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
         * Returns the live list, not a copy, so adding or removing products through it alters this
         * bean.
         */
        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * Auction-level record. Numeric flags and counters are primitive ints, so an unset one
         * reads as 0, the same as an explicit 0. String and Object fields read as null until set.
         */
        public static class AuctionBean implements Serializable {

            /**
             * Identifiers are Strings and must be compared with equals, not ==. The same
             * auction_id also appears on each ProductsBean, and no code here keeps the two equal.
             */
            private String auction_id;
            private String vendor;
            private String theme;
            private String image;
            private String intro;
            private int status;
            private int type;
            /**
             * Money-like values such as margin and steps are held as text, so any arithmetic needs
             * parsing first. A null, empty or non-numeric string makes Integer.parseInt or new
             * BigDecimal throw.
             */
            private String margin;
            private int num;
            private int review;
            private int hot;
            private int click;
            /**
             * Times are kept as text here and again as the int stop_at_ts. Each setter updates
             * only its own field, so stop_at and stop_at_ts can disagree.
             */
            private String start_at;
            private String stop_at;
            private String steps;
            private String create_at;
            private String update_at;
            private String host;
            private String bidder;
            /**
             * Declared as Object, so any value type is accepted. The value must be serializable,
             * or serializing the enclosing ThemeSessionDetailsData fails with
             * NotSerializableException.
             */
            private Object banner;
            private Object app_image;
            private String address;
            /**
             * Each of these three flags accepts any int through its setter, with no range check
             * and no link between them.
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
            /**
             * Held as an int, so a fractional rate cannot be stored. A value such as 10 is kept
             * exactly as 10, with no scale applied in this class.
             */
            private int auction_margin_rate;
            private int margin_type;
            private int weight;
            private int is_display;
            private String manager_id;
            private String theme_id;
            /**
             * A 32-bit int, limited to -2147483648 through 2147483647. A caller converting from
             * long must check the range first, because a narrowing cast wraps silently: (int)
             * 2147483648L gives -2147483648.
             */
            private int stop_at_ts;
            /**
             * No increment method exists. The counter changes only through setBid_times, so it
             * reflects whatever value was last assigned.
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
             * Returns the stored Object unchanged. Callers must test its runtime type with
             * instanceof before casting, because the field accepts any type.
             */
            public Object getBanner() {
                return banner;
            }

            public void setBanner(Object banner) {
                this.banner = banner;
            }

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

            /**
             * Returns the raw int with no unit conversion. Comparing it with
             * System.currentTimeMillis() needs the units matched first, and this bean does not
             * record which unit the value uses.
             */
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
         * Three-string record. Its manager_id repeats AuctionBean.manager_id, and setting one does
         * not update the other.
         */
        public static class ManagerInfoBean implements Serializable {

            private String manager_id;
            private String name;
            /**
             * A plain String with no format check, null until set.
             */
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
         * Per-lot record with the largest field set. As in AuctionBean, unset ints read as 0 and
         * unset references as null, and each accessor touches only its own field.
         */
        public static class ProductsBean implements Serializable {

            private String product_id;
            private String product_name;
            private String artwork_id;
            private String artist_id;
            private String auction_id;
            private String vendor_id;
            private String margin;
            private String principal;
            /**
             * Typed as Object like the banner fields, so the same serializability and instanceof
             * rules apply.
             */
            private Object handled_by;
            /**
             * Commission rates are ints, so fractions cannot be stored, and the two are
             * independent of each other and of margin_rate.
             */
            private int buyer_commission_rate;
            private int seller_commission_rate;
            private int type;
            private int status;
            private int enable;
            private int result;
            /**
             * Prices are text, so comparing them as Strings gives wrong orderings:
             * "1000".compareTo("950") is negative because '1' sorts before '9'. Parse them before
             * comparing or doing arithmetic.
             */
            private String reserve_price;
            private String starting_price;
            private String steps;
            private String current_price;
            /**
             * bid_times and bid_user are separate counters, and nothing here keeps bid_user at or
             * below bid_times.
             */
            private int bid_times;
            private int bid_user;
            private String attr_set_id;
            private String start_at;
            private String stop_at;
            private String create_at;
            private int hot;
            private String lot;
            /**
             * valuation_from and valuation_to are Strings, while manager_valuation_from and
             * manager_valuation_to below are Object, so the two ranges need type checks before
             * comparison. No code here checks that from is not above to.
             */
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
             * Stored apart from current_price and steps, and nothing here computes one from the
             * others, so the three can be inconsistent.
             */
            private String next_price;
            private String post_fees;
            private int is_recommend;
            private Object manager_valuation_from;
            private Object manager_valuation_to;
            private String image;
            /**
             * Image dimensions are ints that read as 0 when unset. An aspect ratio computed as
             * image_width / image_height throws ArithmeticException when height is 0, and integer
             * division truncates, so 800 / 600 gives 1.
             */
            private int image_width;
            private int image_height;
            private String artist_name;
            private String material;
            /**
             * These artwork dimensions are text, unlike image_width and image_height. Nothing
             * restricts their content, so they need parsing and null checks before any numeric
             * use.
             */
            private String height;
            private String width;
            private String depth;
            private String creation_time;
            private String edition;
            private String print_type;
            private String description;
            private String signature;
            /**
             * The name is spelled lable_id, and the accessors getLable_id and setLable_id use the
             * same spelling. Any name-based lookup must use it exactly as written.
             */
            private String lable_id;
            private int stop_at_ts;
            /**
             * Held as an int rather than a boolean, so any value is accepted. A test written as ==
             * 1 and one written as != 0 give different answers for a value such as 2.
             */
            private int is_favorite;
            private String process_type;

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

            /**
             * Returns the raw stored int, independent of the String stop_at above, so the two are
             * only as consistent as whoever set them.
             */
            public int getStop_at_ts() {
                return stop_at_ts;
            }

            public void setStop_at_ts(int stop_at_ts) {
                this.stop_at_ts = stop_at_ts;
            }

            public int getIs_favorite() {
                return is_favorite;
            }

            /**
             * The only way the favorite flag changes. No listener or callback exists, so anything
             * derived from the old value is not updated.
             */
            public void setIs_favorite(int is_favorite) {
                this.is_favorite = is_favorite;
            }

            public String getProcess_type() {
                return process_type;
            }

            /**
             * Stores the String as given, with no check against a fixed set of values. Null clears
             * it.
             */
            public void setProcess_type(String process_type) {
                this.process_type = process_type;
            }
        }
    }
}
