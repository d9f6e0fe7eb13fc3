/*
 * Holds one decoded home-screen payload as a tree of plain data objects: a HomeDemoData wraps a
 * single DataBean plus an untyped extra list, and DataBean holds three int values and seven lists,
 * each typed with its own nested static bean class. Every method in the tree is a getter or setter
 * that returns or stores the field as-is, with no checks, copies or derived values. No method
 * calls another, so no call order is required. An unset field reads as 0 for int and null for
 * String, Object and List. Because setters keep the caller's reference, later changes to a
 * passed-in list or bean show up through the getter.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

/**
 * This outer class, DataBean and its nested beans all declare Serializable, so default Java
 * serialization can write an instance whether or not data is set.
 */
public class HomeDemoData extends PickerItem implements Serializable {

    /**
     * Stays null until setData is called, so a chain such as getData().getSlider() on a fresh
     * instance throws NullPointerException; callers must check getData() for null before going
     * deeper.
     */
    private DataBean data;
    /**
     * Declared with a wildcard element type, so elements read through getExtra come back as
     * Object, and the compiler lets nothing but null be added through this List<?> reference.
     */
    private List<?> extra;

    /**
     * Returns the stored DataBean itself, not a copy, so calling its setters changes what every
     * later getData call on this object sees.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean reference; nothing is merged with the previous one, and passing
     * null clears it, which brings back the null case described on the field.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the same list object that was last passed to setExtra, or null if setExtra was never
     * called or was given null.
     */
    public List<?> getExtra() {
        return extra;
    }

    /**
     * Any list compiles here, for example a List<String> or a List<Integer>, because of the
     * wildcard; the element type is lost once stored and must be checked with instanceof on read.
     */
    public void setExtra(List<?> extra) {
        this.extra = extra;
    }

    /**
     * Groups the payload's top-level values: three int fields and seven lists. Each list holds its
     * own bean type, so one list can't hold another list's entries, even where two bean classes
     * declare the same fields. Nothing here links the lists to each other or to the int fields.
     */
    public static class DataBean implements Serializable {

        /**
         * The three int fields default to 0 and their setters take any int, including negative
         * values, so a read of 0 can't be told apart from a field that was never set.
         */
        private int is_agent;
        private int message_num;
        private int agent_type;
        /**
         * Entries keep the order of the list that was set; nothing in this class sorts them by
         * their sort field or filters them.
         */
        private List<SliderBean> slider;
        private List<AdvertBean> advert;
        /**
         * The four recommend and favorite lists are independent fields; adding a product to one
         * does not add it to another, even when the same product id appears in several.
         */
        private List<RecommendAuctionBean> recommend_auction;
        private List<RecommendProductBean> recommend_product;
        private List<RecommendAgentBean> recommend_agent;
        private List<FavoriteAgentProductBean> favorite_agent_product;
        /**
         * Like the other lists this is null until set, and null is distinct from an empty list:
         * getActivity_advert_data() == null means never set, while size() == 0 means set to an
         * empty list.
         */
        private List<ActivityAdvertDataBean> activity_advert_data;

        public int getIs_agent() {
            return is_agent;
        }

        /**
         * Stores the value unchecked; any int is kept, so a caller that expects only certain
         * values must check them itself.
         */
        public void setIs_agent(int is_agent) {
            this.is_agent = is_agent;
        }

        public int getMessage_num() {
            return message_num;
        }

        public void setMessage_num(int message_num) {
            this.message_num = message_num;
        }

        /**
         * This agent_type is separate from the agent_type on each RecommendAgentBean; setting one
         * never changes the other.
         */
        public int getAgent_type() {
            return agent_type;
        }

        public void setAgent_type(int agent_type) {
            this.agent_type = agent_type;
        }

        /**
         * Returns the list object itself, so removing an entry through the returned list also
         * removes it from what later getSlider calls return.
         */
        public List<SliderBean> getSlider() {
            return slider;
        }

        /**
         * Keeps the caller's list rather than copying it; if the caller adds to that list
         * afterwards, getSlider shows the new entry too.
         */
        public void setSlider(List<SliderBean> slider) {
            this.slider = slider;
        }

        public List<AdvertBean> getAdvert() {
            return advert;
        }

        public void setAdvert(List<AdvertBean> advert) {
            this.advert = advert;
        }

        public List<RecommendAuctionBean> getRecommend_auction() {
            return recommend_auction;
        }

        public void setRecommend_auction(List<RecommendAuctionBean> recommend_auction) {
            this.recommend_auction = recommend_auction;
        }

        public List<RecommendProductBean> getRecommend_product() {
            return recommend_product;
        }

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

        public void setFavorite_agent_product(List<FavoriteAgentProductBean> favorite_agent_product) {
            this.favorite_agent_product = favorite_agent_product;
        }

        public List<ActivityAdvertDataBean> getActivity_advert_data() {
            return activity_advert_data;
        }

        public void setActivity_advert_data(List<ActivityAdvertDataBean> activity_advert_data) {
            this.activity_advert_data = activity_advert_data;
        }

        /**
         * One entry of the slider list. It carries both an int id and a String auction_id, two
         * link fields (url and app_url), and two int kinds (s_type and type), each set and read on
         * its own.
         */
        public static class SliderBean implements Serializable {

            private int id;
            private String src;
            private String alt;
            private int sort;
            /**
             * url and app_url are stored separately; setting one leaves the other unchanged, so a
             * reader that needs a link must choose which field to use and handle either being
             * null.
             */
            private String url;
            private String app_url;
            /**
             * Held as a String while id is an int, so comparing it with an int id needs a parse,
             * and Integer.parseInt throws NumberFormatException on a null or non-numeric value.
             */
            private String auction_id;
            /**
             * s_type and type are two independent int fields; neither setter reads or changes the
             * other.
             */
            private int s_type;
            private String theme;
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

            /**
             * Stores the number only; the position of an entry in the slider list is not
             * recalculated from it.
             */
            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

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

            public void setS_type(int s_type) {
                this.s_type = s_type;
            }

            public String getTheme() {
                return theme;
            }

            public void setTheme(String theme) {
                this.theme = theme;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * One entry of the advert list. Its fields (id, src, alt, sort, url, type) are a subset of
         * SliderBean's, but the two classes share no common supertype, so an AdvertBean can't be
         * put into the slider list without building a new SliderBean and copying fields by hand.
         */
        public static class AdvertBean implements Serializable {

            private int id;
            private String src;
            private String alt;
            private int sort;
            private String url;
            /**
             * An int with default 0; as with the other int kinds, no value range is enforced here.
             */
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

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * One recommended auction. It has both a String stop_at and an int stop_at_ts, a few int
         * counters, and a nested list of ImagesBean entries. No method derives one field from
         * another.
         */
        public static class RecommendAuctionBean implements Serializable {

            private String auction_id;
            private int hot;
            private int num;
            /**
             * stop_at and stop_at_ts are separate fields, and setting one does not update the
             * other, so the two can disagree if only one is changed.
             */
            private String stop_at;
            private String theme;
            private int status;
            private String start_at;
            /**
             * As an int this holds values up to 2147483647; a larger number can't be stored in
             * this field.
             */
            private int stop_at_ts;
            private int bid_times;
            /**
             * Null until setImages is called; a caller looping over getImages() must check for
             * null first, since an unset list is null rather than empty.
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

            /**
             * Accepts any int without a check; no status values are defined in this class.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public String getStart_at() {
                return start_at;
            }

            public void setStart_at(String start_at) {
                this.start_at = start_at;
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

            /**
             * Stores the count as given; nothing here adds to it or compares it with other
             * counters.
             */
            public void setBid_times(int bid_times) {
                this.bid_times = bid_times;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            /**
             * Wraps one String per image so the image list has a bean type of its own; the string
             * is stored unchanged and is null until setImage is called.
             */
            public static class ImagesBean implements Serializable {

                private String image;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }
            }
        }

        /**
         * One recommended product, with many String, int and Object fields. All of its methods are
         * plain accessors, so prices, dates, sizes and flags are only carried here; any parsing,
         * comparing or calculating happens in the code that reads them.
         */
        public static class RecommendProductBean implements Serializable {

            private String product_id;
            private String product_name;
            private String artwork_id;
            private String artist_id;
            private String auction_id;
            private String vendor_id;
            /**
             * margin, principal and the price fields below are Strings, so they don't compare as
             * numbers: "100".compareTo("20") is negative because '1' sorts before '2', so numeric
             * order needs a parse first.
             */
            private String margin;
            private String principal;
            /**
             * Typed as Object, so a reader must use instanceof before casting; a cast to the wrong
             * type throws ClassCastException, and the field is null until set.
             */
            private Object handled_by;
            /**
             * Both commission rates are ints, so only whole numbers fit; a rate such as 2.5 can't
             * be held in these fields.
             */
            private int buyer_commission_rate;
            private int seller_commission_rate;
            private int type;
            private int status;
            private int enable;
            private int result;
            /**
             * Prices are kept as text exactly as given; no check is made that they parse as
             * numbers or that the reserve price is at or above the starting price.
             */
            private String reserve_price;
            private String starting_price;
            private String steps;
            private String current_price;
            private int bid_times;
            private int bid_user;
            private String attr_set_id;
            /**
             * start_at, stop_at and create_at are Strings with no format check, and nothing keeps
             * stop_at consistent with stop_at_ts further down.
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
             * Unlike the String valuation_from and valuation_to above, the two manager valuation
             * fields are typed Object, so their values need an instanceof check before use.
             */
            private Object manager_valuation_from;
            private Object manager_valuation_to;
            private String image;
            /**
             * Image sizes are ints, while the height, width and depth fields below are Strings;
             * only the int pair can be used in arithmetic without parsing.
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
             * Another int copy of the stop time beside the String stop_at; neither setter updates
             * the other.
             */
            private int stop_at_ts;
            /**
             * Stored as an int, not a boolean, so any int value is kept as given and no rule here
             * maps it to true or false.
             */
            private int is_favorite;
            private int process_type;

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
             * Returns whatever object was last stored, or null; the declared type gives no help on
             * what to cast to.
             */
            public Object getHandled_by() {
                return handled_by;
            }

            /**
             * Accepts any object, including null, and keeps the reference without copying it.
             */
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

            /**
             * Returns the raw text; for example new java.math.BigDecimal(getReserve_price())
             * throws NullPointerException when the field was never set.
             */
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
             * Returns the stored text; no method here updates it from bids, so it changes only
             * through setCurrent_price.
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

            /**
             * Kept separately from current_price and steps; the class never computes it as current
             * price plus step, so the three can disagree.
             */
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
             * Returns 0 when the field was never set, the default for an int, which a reader can't
             * tell apart from a value of 0.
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
             * Changing this flag does not change any favorite counter; counters live on other
             * beans and must be updated separately.
             */
            public void setIs_favorite(int is_favorite) {
                this.is_favorite = is_favorite;
            }

            public int getProcess_type() {
                return process_type;
            }

            public void setProcess_type(int process_type) {
                this.process_type = process_type;
            }
        }

        /**
         * One recommended agent. Its id is a String, unlike the int id of SliderBean, AdvertBean
         * and ActivityAdvertDataBean, and it carries its own agent_type separate from DataBean's.
         */
        public static class RecommendAgentBean implements Serializable {

            private String id;
            private String nick_name;
            private String photo;
            private int is_favorite;
            /**
             * Not tied to is_favorite: setting is_favorite from 0 to 1 leaves favorite_count
             * unchanged, so a count of 5 stays 5 unless setFavorite_count is also called.
             */
            private int favorite_count;
            /**
             * An int flag with default 0; no range check is made on set.
             */
            private int is_ing;
            private String country_name;
            private String province_name;
            private int agent_type;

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
                // Stores only this agent's flag; other entries in the same list, and DataBean, are
                // untouched.
                this.is_favorite = is_favorite;
            }

            public int getFavorite_count() {
                return favorite_count;
            }

            public void setFavorite_count(int favorite_count) {
                this.favorite_count = favorite_count;
            }

            public int getIs_ing() {
                return is_ing;
            }

            public void setIs_ing(int is_ing) {
                this.is_ing = is_ing;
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

            public int getAgent_type() {
                return agent_type;
            }

            public void setAgent_type(int agent_type) {
                // Any int is accepted; this class does not compare it with DataBean's agent_type.
                this.agent_type = agent_type;
            }
        }

        /**
         * Declares the same fields with the same types and order as RecommendProductBean, but is a
         * separate class with no shared supertype, so an instance can't go into the
         * recommend_product list. A change to one class's fields is not reflected in the other,
         * and both must be edited to keep them matching.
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
             * Typed Object as in RecommendProductBean; readers must check its type with instanceof
             * before casting.
             */
            private Object handled_by;
            private int buyer_commission_rate;
            private int seller_commission_rate;
            private int type;
            private int status;
            private int enable;
            private int result;
            /**
             * Prices are text here too; comparing them as numbers needs a parse, and a null value
             * fails that parse.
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
            private Object manager_valuation_from;
            private Object manager_valuation_to;
            private String image;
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
             * Separate from the String stop_at above; the two are not kept in step by this class.
             */
            private int stop_at_ts;
            private int is_favorite;
            private int process_type;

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
             * Returns the stored reference unchanged, or null when unset.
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
             * Returns the stored text unchanged; nothing in this class updates it.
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
             * Same Object typing as the RecommendProductBean field; callers need an instanceof
             * check before casting.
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

            public int getIs_favorite() {
                return is_favorite;
            }

            /**
             * Updates only this entry's flag; nothing removes the entry from the favorite list
             * when the flag changes, because no method here reads it.
             */
            public void setIs_favorite(int is_favorite) {
                this.is_favorite = is_favorite;
            }

            public int getProcess_type() {
                return process_type;
            }

            public void setProcess_type(int process_type) {
                this.process_type = process_type;
            }
        }

        /**
         * One entry of the activity advert list. It shares id, src, alt, sort, url and app_url
         * with SliderBean but adds is_del and two timestamp Strings, and has no type field.
         */
        public static class ActivityAdvertDataBean implements Serializable {

            private int id;
            private String src;
            private String alt;
            private int sort;
            private String url;
            private String app_url;
            /**
             * An int flag kept as given; the list holding these entries is not filtered on it
             * here, so entries with any is_del value are returned by getActivity_advert_data.
             */
            private int is_del;
            /**
             * create_at and update_at are unchecked Strings; nothing requires update_at to come
             * after create_at, and either can be null.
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
             * Stores the value only; setting it does not take the entry out of its list.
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
             * Replaces the stored text without touching create_at, so the pair is only as
             * consistent as the caller makes it.
             */
            public void setUpdate_at(String update_at) {
                this.update_at = update_at;
            }
        }
    }
}
