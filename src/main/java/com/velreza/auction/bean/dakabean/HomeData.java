/*
 * Holds one payload as a tree of plain data objects: the outer object carries a single DataBean
 * plus an untyped extra list, and DataBean carries typed lists of auction, product, agent, advert,
 * slider and activity-advert entries along with three int values. Every class shown declares only
 * private fields with matching public getters and setters, and has no explicit constructor and no
 * logic, so whatever builds the tree fills it field by field and readers get the values back
 * unchanged. Every getter returns the stored reference, so lists and nested objects are shared
 * with the caller rather than copied. Every class implements Serializable, so the whole tree can
 * be written as one object graph, provided every list and Object value it holds at run time is
 * itself serializable.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level wrapper holding one DataBean under data and an untyped list under extra, on top of
 * whatever PickerItem contributes. Fields inherited from PickerItem are written by Java
 * serialization only if PickerItem is itself Serializable; otherwise PickerItem's no-argument
 * constructor rebuilds them on deserialization, and that constructor must be accessible. No
 * serialVersionUID is declared, so the JVM derives one from this class's structure, and adding,
 * removing or renaming a member makes instances serialized before the change unreadable.
 */
public class HomeData extends PickerItem implements Serializable {

    /**
     * Null until setData is called, because nothing here creates a default DataBean, so a chain
     * such as getData().getSlider() throws NullPointerException on an unfilled HomeData.
     */
    private DataBean data;
    /**
     * The wildcard element type means readers see elements only as Object and cannot add anything
     * but null through this reference. Serializing the HomeData throws NotSerializableException if
     * the list implementation, or any element in it, is not serializable.
     */
    private List<?> extra;

    /**
     * Returns the stored DataBean itself, so any change a caller makes through it is seen by every
     * other holder of this HomeData.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean in one step; null is accepted and makes getData return null
     * again.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Hands back the list exactly as stored; a caller that needs typed elements must cast each one
     * and gets ClassCastException on a mismatch.
     */
    public List<?> getExtra() {
        return extra;
    }

    /**
     * Accepts a list of any element type, or null. No copy is taken, so later changes to the
     * caller's list show through getExtra.
     */
    public void setExtra(List<?> extra) {
        this.extra = extra;
    }

    /**
     * Groups the content lists and three int values. Being a static nested class, it can be
     * created on its own with new HomeData.DataBean() without any HomeData instance. Like the
     * outer class, it gets a JVM-computed serialVersionUID, so any change to its members breaks
     * reading of earlier serialized copies.
     */
    public static class DataBean implements Serializable {

        /**
         * Each list field starts as null, not empty. Null means it was never set, while an empty
         * list means it was set with no entries, so loops over these lists must check for null
         * first or they throw NullPointerException.
         */
        private List<RecommendAuctionBean> recommend_auction;
        private List<RecommendProductBean> recommend_product;
        private List<RecommendAgentBean> recommend_agent;
        /**
         * Its elements are FavoriteAgentProductBean, a type separate from RecommendProductBean
         * even though both declare the same fields, so entries cannot be moved between this list
         * and recommend_product without copying each field.
         */
        private List<FavoriteAgentProductBean> favorite_agent_product;

        /**
         * AdvertBean and SliderBean share id, src, alt, sort, url and type, but they are unrelated
         * classes. A List<AdvertBean> therefore cannot be assigned to the slider field, or the
         * reverse.
         */
        private List<AdvertBean> advert;
        private List<SliderBean> slider;
        /**
         * These three ints read 0 when never set, so 0 cannot be told apart from a missing value.
         * is_agent is an int, not a boolean, so the code reading it decides which numbers count as
         * true.
         */
        private int agent_type;
        private int is_agent;
        private int message_num;
        /**
         * Declared apart from the other lists but served by the first accessor pair after slider.
         * Its element type shares src, alt, sort, url and app_url with SliderBean without being
         * related to it.
         */
        private List<ActivityAdvertDataBean> activity_advert_data;


        /**
         * None of DataBean's accessors copies, filters, sorts or validates a list, and none turns
         * null into an empty list. What a setter receives is exactly what the matching getter
         * later returns.
         */
        public List<SliderBean> getSlider() {
            return slider;
        }

        /**
         * Stores the caller's list reference; if the caller clears or changes that list afterward,
         * the change shows up here too.
         */
        public void setSlider(List<SliderBean> slider) {
            this.slider = slider;
        }

        public List<ActivityAdvertDataBean> getActivity_advert_data() {
            return activity_advert_data;
        }

        public void setActivity_advert_data(List<ActivityAdvertDataBean> activity_advert_data) {
            this.activity_advert_data = activity_advert_data;
        }

        /**
         * The int getters in DataBean return 0 for a value that was never set, because that is
         * Java's default for an int field.
         */
        public int getAgent_type() {
            return agent_type;
        }

        public void setAgent_type(int agent_type) {
            this.agent_type = agent_type;
        }

        public int getIs_agent() {
            return is_agent;
        }

        /**
         * Accepts any int, including negatives; no range is enforced.
         */
        public void setIs_agent(int is_agent) {
            this.is_agent = is_agent;
        }

        public int getMessage_num() {
            return message_num;
        }

        /**
         * Stores the count as given; nothing here keeps it in step with any list.
         */
        public void setMessage_num(int message_num) {
            this.message_num = message_num;
        }

        /**
         * The list returned here may be changed by the caller, and the change is visible through
         * this DataBean and through HomeData.getData().
         */
        public List<RecommendAuctionBean> getRecommend_auction() {
            return recommend_auction;
        }

        public void setRecommend_auction(List<RecommendAuctionBean> recommend_auction) {
            this.recommend_auction = recommend_auction;
        }

        public List<RecommendProductBean> getRecommend_product() {
            return recommend_product;
        }

        /**
         * Passing null clears the product list back to its unset state; passing an empty list
         * marks it as set but empty.
         */
        public void setRecommend_product(List<RecommendProductBean> recommend_product) {
            this.recommend_product = recommend_product;
        }

        public List<RecommendAgentBean> getRecommend_agent() {
            return recommend_agent;
        }

        public void setRecommend_agent(List<RecommendAgentBean> recommend_agent) {
            this.recommend_agent = recommend_agent;
        }

        public List<FavoriteAgentProductBean> getFavorite_agent_product() {
            return favorite_agent_product;
        }

        /**
         * Stores a list of FavoriteAgentProductBean; a List<RecommendProductBean> is rejected at
         * compile time even though the two element types declare the same fields.
         */
        public void setFavorite_agent_product(List<FavoriteAgentProductBean> favorite_agent_product) {
            this.favorite_agent_product = favorite_agent_product;
        }

        /**
         * One auction entry with its own image list. Timing is held twice, as start_at and stop_at
         * strings and as the int stop_at_ts, and no setter here updates one from the other, so
         * code that changes the end time must set both for them to agree.
         */
        public static class RecommendAuctionBean implements Serializable {

            /**
             * The id is a String, so comparing two ids needs equals rather than ==, and an absent
             * id is null rather than 0.
             */
            private String auction_id;
            /**
             * num, hot, status and bid_times are plain ints that default to 0; no setter checks
             * their range or sign.
             */
            private int num;
            private String stop_at;
            private int hot;
            private String theme;
            private int status;
            private String start_at;
            /**
             * A 32-bit int ends at 2147483647, so scaling this value in int arithmetic overflows.
             * For example, 1700000000 * 1000 wraps to a wrong number, while widening first with
             * 1700000000L * 1000 gives the correct 1700000000000.
             */
            private int stop_at_ts;
            private int bid_times;

            /**
             * Each image is a one-field ImagesBean wrapper, not a bare String, so the first image
             * text is getImages().get(0).getImage(). That call throws NullPointerException if the
             * list is null, and IndexOutOfBoundsException if it is empty.
             */
            private List<ImagesBean> images;


            public String getAuction_id() {
                return auction_id;
            }

            public void setAuction_id(String auction_id) {
                this.auction_id = auction_id;
            }

            public int getHot() {
                return hot;
            }

            public void setHot(int hot) {
                this.hot = hot;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getStop_at() {
                return stop_at;
            }

            public void setStop_at(String stop_at) {
                this.stop_at = stop_at;
            }

            public String getTheme() {
                return theme;
            }

            public void setTheme(String theme) {
                this.theme = theme;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStart_at() {
                return start_at;
            }

            public void setStart_at(String start_at) {
                this.start_at = start_at;
            }

            /**
             * Returns the raw int; see the overflow note on the field before multiplying it.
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

            public List<ImagesBean> getImages() {
                return images;
            }

            /**
             * Stores the list reference as given, and no copy is made of it or of its ImagesBean
             * elements.
             */
            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            /**
             * Wrapper around one image string. It is Serializable, as the enclosing auction
             * entry's list needs for the entry to be written out.
             */
            public static class ImagesBean implements Serializable {

                private String image;

                public String getImage() {
                    return image;
                }

                /**
                 * Accepts any text, including null or empty; no check is made that it is a usable
                 * path or address.
                 */
                public void setImage(String image) {
                    this.image = image;
                }
            }
        }

        /**
         * Flat product record with no nested objects. Ids, prices, sizes and text are Strings,
         * while rates, flags, counts and image dimensions are ints. Three members are typed Object
         * and can hold any value. FavoriteAgentProductBean declares the same fields, so a change
         * to one field list leaves the other class untouched unless it is repeated there.
         */
        public static class RecommendProductBean implements Serializable {
            private String product_id;
            private String product_name;
            private String artwork_id;
            private String artist_id;
            private String auction_id;
            private String vendor_id;
            /**
             * margin and principal are Strings, so numeric work on them needs parsing first. new
             * BigDecimal(null) throws NullPointerException, and new BigDecimal("") throws
             * NumberFormatException.
             */
            private String margin;
            private String principal;
            /**
             * Typed Object, so any value can be stored. Readers must test it with instanceof
             * before casting, and serializing this product throws NotSerializableException if the
             * stored value is not serializable.
             */
            private Object handled_by;
            /**
             * These rates are whole numbers, and integer arithmetic on them truncates. For
             * example, 1999 * 5 / 100 yields 99 instead of 99.95, so exact amounts need long or
             * BigDecimal arithmetic.
             */
            private int buyer_commission_rate;
            private int seller_commission_rate;
            /**
             * type, status, enable and result are plain ints that default to 0. No constants or
             * checks here limit them to particular values.
             */
            private int type;
            private int status;
            private int enable;
            private int result;
            /**
             * All price fields are Strings. Adding two of them takes parsing, as in new
             * BigDecimal(a).add(new BigDecimal(b)), and that throws if either text is null, empty
             * or not a number.
             */
            private String reserve_price;
            private String starting_price;
            private String steps;
            private String current_price;
            /**
             * bid_times and bid_user are independent counts; changing one here never adjusts the
             * other.
             */
            private int bid_times;
            private int bid_user;
            private String attr_set_id;
            /**
             * start_at, stop_at and create_at are kept as text exactly as received. Their order in
             * time can only be compared after parsing, and stop_at is not kept in step with
             * stop_at_ts.
             */
            private String start_at;
            private String stop_at;
            private String create_at;
            private int hot;
            private String lot;
            /**
             * valuation_from and valuation_to are two ends of a range held as separate Strings.
             * Nothing here checks that the lower end is below the upper end, or that either one is
             * numeric.
             */
            private String valuation_from;
            private String valuation_to;
            private int sort;
            /**
             * Three separate int status fields, each defaulting to 0 and set only through its own
             * setter.
             */
            private int y_status;
            private int b_status;
            private int z_status;
            private int lottery;
            /**
             * margin_rate and margin_type are ints stored as given. Nothing here derives margin
             * from them, so margin, margin_rate and margin_type change only when set one by one.
             */
            private int margin_rate;
            private int margin_type;
            private int weight;
            /**
             * Stored independently of current_price and steps. No setter works out one from the
             * others, so all three agree only if whoever fills the object sets them consistently.
             */
            private String next_price;
            private String post_fees;
            /**
             * The image text sits apart from its int width and height. An aspect ratio in int
             * arithmetic truncates, so 800 / 600 gives 1, while (double) 800 / 600 gives about
             * 1.333. A height of 0, the default, makes an int division throw ArithmeticException.
             */
            private String image;
            private int image_width;
            private int image_height;
            private String artist_name;
            private String material;
            /**
             * height, width and depth are Strings unrelated to the int image_width and
             * image_height. Using them as numbers needs parsing, and they may hold text that is
             * not a number.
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
            /**
             * Both manager valuation ends are typed Object, unlike valuation_from and
             * valuation_to, so readers must check the runtime type before using either one as a
             * number or text.
             */
            private Object manager_valuation_from;
            private Object manager_valuation_to;
            private int is_recommend;
            /**
             * Subject to the same int range limit as the auction entry's stop_at_ts when it is
             * scaled.
             */
            private int stop_at_ts;
            private int is_favorite; //是否是自己收藏的拍品
            /**
             * A String, unlike the int type, status and margin_type fields, so comparisons on it
             * need equals and must allow for null.
             */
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

            /**
             * Returns the stored Object without conversion; a cast without an instanceof check
             * risks ClassCastException.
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

            /**
             * Any int is accepted, including negative or very large rates; no bound is applied.
             */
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

            /**
             * Stores the text unchanged, with no parsing, so a malformed price surfaces only when
             * a reader parses it.
             */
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

            /**
             * Replacing next_price leaves current_price and steps as they were.
             */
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
             * Returns whatever was stored, possibly null, a number or a string; the declared type
             * gives no guarantee.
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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            /**
             * Returns 0 when never set, which counts as a real width for any division or layout
             * math done by a caller.
             */
            public int getImage_width() {
                return image_width;
            }

            public void setImage_width(int image_width) {
                this.image_width = image_width;
            }

            public int getImage_height() {
                return image_height;
            }

            /**
             * Stores the height as given; a 0 or negative value is not rejected.
             */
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

            /**
             * Returns the stored int as is; any nonzero value reads as distinct from 0, and only
             * the reader decides what each number means.
             */
            public int getIs_favorite() {
                return is_favorite;
            }

            public void setIs_favorite(int is_favorite) {
                this.is_favorite = is_favorite;
            }

            public String getProcess_type() {
                return process_type;
            }

            /**
             * Accepts null or any text; no list of allowed values is checked.
             */
            public void setProcess_type(String process_type) {
                this.process_type = process_type;
            }
        }

        /**
         * One agent-listing entry. Its id is a String, while AdvertBean, SliderBean and
         * ActivityAdvertDataBean use int ids, so ids of different entry kinds cannot be compared
         * directly.
         */
        public static class RecommendAgentBean implements Serializable {

            private int agent_type;
            /**
             * Country and province names are free text stored separately; either may be null on
             * its own.
             */
            private String country_name;
            private String province_name;
            private String id;
            private String nick_name;
            private String photo;
            /**
             * is_favorite and favorite_count are kept apart. Calling setIs_favorite does not
             * change favorite_count, so a caller that toggles one must update the other itself if
             * the two are to stay consistent.
             */
            private int is_favorite;
            private int favorite_count;
            /**
             * An int defaulting to 0; no setter here ties it to any other field.
             */
            private int is_ing;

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

            /**
             * Returns the String id, which may be null when unset, so use equals with a null check
             * for lookups.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public int getIs_favorite() {
                return is_favorite;
            }

            public void setIs_favorite(int is_favorite) {
                this.is_favorite = is_favorite;
            }

            /**
             * Returns the stored count unchanged; it is not recalculated from any list.
             */
            public int getFavorite_count() {
                return favorite_count;
            }

            /**
             * Negative counts are accepted, since there is no lower bound.
             */
            public void setFavorite_count(int favorite_count) {
                this.favorite_count = favorite_count;
            }

            public int getIs_ing() {
                return is_ing;
            }

            public void setIs_ing(int is_ing) {
                this.is_ing = is_ing;
            }
        }

        /**
         * Declares the same fields, types and accessors as RecommendProductBean, but the two share
         * no common supertype beyond Object and Serializable. A method written for one type
         * therefore does not accept the other, and converting needs a field-by-field copy.
         */
        public static class FavoriteAgentProductBean implements Serializable {
            private String product_id;
            private String product_name;
            private String artwork_id;
            private String artist_id;
            private String auction_id;
            private String vendor_id;
            private String margin;
            private String principal;
            /**
             * Typed Object exactly as in RecommendProductBean; check it with instanceof before
             * casting, and it must be serializable for this entry to be written out.
             */
            private Object handled_by;
            /**
             * Whole-number rates; integer arithmetic truncates, so 1999 * 5 / 100 yields 99, not
             * 99.95.
             */
            private int buyer_commission_rate;
            private int seller_commission_rate;
            private int type;
            private int status;
            private int enable;
            private int result;
            /**
             * Price values are Strings here too, and parsing them throws on null, empty or
             * non-numeric text.
             */
            private String reserve_price;
            private String starting_price;
            private String steps;
            private String current_price;
            private int bid_times;
            private int bid_user;
            private String attr_set_id;
            private String start_at;
            private String stop_at;
            private String create_at;
            private int hot;
            private String lot;
            /**
             * The range ends are Strings with no check that the lower end is the smaller one.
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
             * Set independently of current_price and steps, with no derivation between them.
             */
            private String next_price;
            private String post_fees;
            private String image;
            /**
             * Int image dimensions default to 0, and int division on them truncates, as in 800 /
             * 600 giving 1.
             */
            private int image_width;
            private int image_height;
            private String artist_name;
            private String material;
            private String height;
            private String width;
            private String depth;
            private String creation_time;
            private String edition;
            private String print_type;
            private String description;
            private String signature;
            private String lable_id;
            /**
             * Typed Object, so the stored value's runtime class decides how it can be read.
             */
            private Object manager_valuation_from;
            private Object manager_valuation_to;
            private int is_recommend;
            /**
             * Kept separate from stop_at; changing one does not change the other.
             */
            private int stop_at_ts;
            private int is_favorite; //是否是自己收藏的拍品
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

            /**
             * Returns the stored Object unchanged; callers cast at their own risk.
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

            /**
             * Returns the raw price text, possibly null or empty.
             */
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

            /**
             * May return null, a number or text; the Object type fixes none of these.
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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            /**
             * Returns 0 when never set; guard before using it as a divisor.
             */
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

            /**
             * Returns the stored int unchanged; nothing here keeps it in step with any favorites
             * list.
             */
            public int getIs_favorite() {
                return is_favorite;
            }

            public void setIs_favorite(int is_favorite) {
                this.is_favorite = is_favorite;
            }

            public String getProcess_type() {
                return process_type;
            }

            public void setProcess_type(String process_type) {
                this.process_type = process_type;
            }
        }

        /**
         * Image-link entry with an int id, text fields and int sort and type. It shares several
         * fields with SliderBean and ActivityAdvertDataBean, but it is a distinct class, so lists
         * of it do not mix with theirs.
         */
        public static class AdvertBean implements Serializable {

            private int id;
            private String src;
            private String alt;
            /**
             * Only stored here; no accessor orders any list by it. Callers that want the lowest
             * sort first must sort the list themselves, as with
             * list.sort(Comparator.comparingInt(AdvertBean::getSort)), and that call reorders the
             * shared list inside DataBean.
             */
            private int sort;
            /**
             * Free text stored as given; it is not checked as a link, and it may be null or empty.
             */
            private String url;
            private int type;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public String getAlt() {
                return alt;
            }

            public void setAlt(String alt) {
                this.alt = alt;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Returns 0 when never set, which the reader cannot tell apart from a type
             * deliberately set to 0.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Slider entry that extends AdvertBean's field set with auction_id, app_url, s_type and
         * theme. It holds two link fields, url and app_url, plus two int kinds, type and s_type,
         * and nothing here chooses between them, so the reader decides which one applies.
         */
        public static class SliderBean implements Serializable {

            private int type;
            private int id;
            private String src;
            private String alt;
            private int sort;
            private String url;
            /**
             * A String auction id, comparable with RecommendAuctionBean's auction_id by equals. No
             * link between the two objects is held or checked here.
             */
            private String auction_id;
            private String app_url;
            /**
             * A separate int from type, defaulting to 0; setting one never changes the other.
             */
            private int s_type;
            private String theme;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public String getAlt() {
                return alt;
            }

            public void setAlt(String alt) {
                this.alt = alt;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Returns null when unset, so callers that look up an auction by it must check for
             * null before matching.
             */
            public String getAuction_id() {
                return auction_id;
            }

            public void setAuction_id(String auction_id) {
                this.auction_id = auction_id;
            }

            public String getApp_url() {
                return app_url;
            }

            public void setApp_url(String app_url) {
                this.app_url = app_url;
            }

            public int getS_type() {
                return s_type;
            }

            /**
             * Any int is accepted with no range check.
             */
            public void setS_type(int s_type) {
                this.s_type = s_type;
            }

            public String getTheme() {
                return theme;
            }

            public void setTheme(String theme) {
                this.theme = theme;
            }
        }

        /**
         * Activity advert entry carrying a deletion flag and two timestamp strings next to the
         * same src, alt, sort, url and app_url fields that SliderBean has.
         */
        public static class ActivityAdvertDataBean implements Serializable {

            private int id;
            private String src;
            private String alt;
            private int sort;
            private String url;
            private String app_url;
            /**
             * Entries with a nonzero is_del are still stored and returned; nothing in this class
             * filters them out, so any hiding of such entries is done by the reader.
             */
            private int is_del;
            /**
             * create_at and update_at are kept as raw text. Comparing them as Strings orders them
             * by time only when every value uses the same fixed-width format; otherwise they must
             * be parsed before comparison.
             */
            private String create_at;
            private String update_at;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public String getAlt() {
                return alt;
            }

            public void setAlt(String alt) {
                this.alt = alt;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Returns the app link text, which may be null even when url is set, because the two
             * are filled independently.
             */
            public String getApp_url() {
                return app_url;
            }

            public void setApp_url(String app_url) {
                this.app_url = app_url;
            }

            public int getIs_del() {
                return is_del;
            }

            /**
             * Stores the flag as given; setting it does not remove this entry from DataBean's
             * activity_advert_data list.
             */
            public void setIs_del(int is_del) {
                this.is_del = is_del;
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

            /**
             * Stores the text unchanged; no format is checked, and create_at is left as it was.
             */
            public void setUpdate_at(String update_at) {
                this.update_at = update_at;
            }
        }
    }
}
