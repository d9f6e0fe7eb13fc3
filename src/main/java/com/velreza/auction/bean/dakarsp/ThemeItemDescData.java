/*
 * Serializable holder for product records: the outer class wraps one DataBean with a String count
 * and a list of ProductDataBean records, each of which may carry an AttrBean of String lists. The
 * classes only store values behind getter/setter pairs, with no validation, parsing or derived
 * fields, so relations between fields are not enforced, such as the count against the list size or
 * a scalar against its same-named AttrBean list. Numbers are split across String, int and double
 * types, so readers must use the matching accessor type and parse the String ones themselves.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

/**
 * No class here declares a serialVersionUID, so the JVM computes one per class from its structure,
 * and any field change makes earlier serialized copies unreadable.
 */
public class ThemeItemDescData extends PickerItem implements Serializable {
    /**
     * Stays null until setData is called, and getData returns it as is, so callers must null-check
     * it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it is created and serialized without an enclosing ThemeItemDescData.
     */
    public static class DataBean implements Serializable {
        /**
         * product_num is a String and is never reconciled with product_data; it may read "3" while
         * the list holds two entries, so loops should use the list size.
         */
        private String product_num;
        /**
         * getProduct_data returns this reference, so edits made through the result change this
         * bean; for Java serialization the runtime list must be Serializable.
         */
        private List<ProductDataBean> product_data;

        public String getProduct_num() {
            return product_num;
        }

        public void setProduct_num(String product_num) {
            this.product_num = product_num;
        }

        public List<ProductDataBean> getProduct_data() {
            return product_data;
        }

        public void setProduct_data(List<ProductDataBean> product_data) {
            this.product_data = product_data;
        }

        /**
         * A flat record in which int fields default to 0 and object fields to null when never set,
         * so 0 and absent look alike for every int field.
         */
        public static class ProductDataBean implements Serializable {
            private String product_id;
            private String product_name;
            private String edition;
            /**
             * ing_lot and lot are separate Strings with no link kept between them.
             */
            private String ing_lot;
            private String lot;
            private String artwork_id;
            /**
             * sort is a String, so ordering products by it as text puts "10" before "9"; parse it
             * to order numerically.
             */
            private String sort;
            /**
             * current_price is an int while starting_price is a String, so comparing them needs
             * Integer.parseInt on starting_price, which throws NumberFormatException on empty or
             * non-numeric text.
             */
            private int current_price;
            private String margin;
            private String type;
            /**
             * steps is a single int here, while AttrBean.steps is a List<String>; the two are
             * independent and neither is derived from the other.
             */
            private int steps;
            private String starting_price;
            /**
             * time_delay is a single String, separate from the list of the same name in AttrBean.
             */
            private String time_delay;

            /**
             * images holds a list and image a single String, and nothing here keeps image equal to
             * any element of images.
             */
            private List<String> images;
            private String image;
            /**
             * reserve_price is an int here but a String in ThemeChuJiaData.BidDataBean, so values
             * cannot be copied between the two without conversion.
             */
            private int reserve_price;
            private String bid_times;
            private String rate;

            /**
             * theme is a plain String, not a reference to any object.
             */
            private String theme;
            /**
             * start_at and stop_at are ints here, unlike the String stop_at in ThemeChuJiaData;
             * arithmetic on them, such as stop_at - start_at, is int arithmetic and wraps on
             * overflow.
             */
            private int start_at;
            private int stop_at;
            /**
             * available is a double, so decimal fractions are stored in binary and may not be
             * exact; for example, 0.1 + 0.2 gives 0.30000000000000004, so round or format before
             * display or comparison.
             */
            private double available;

            /**
             * status, result, b_status and auction_status are four separate String fields; none is
             * derived from another, so updating one leaves the rest unchanged.
             */
            private String status;
            private String result;

            /**
             * This accessor pair sits above the postage field it uses; Java field scope covers the
             * whole class body, so the order has no effect.
             */
            public int getPostage() {
                return postage;
            }

            public void setPostage(int postage) {
                this.postage = postage;
            }

            private String b_status;
            private int hots;
            /**
             * margin, margin_rate and margin_type are independent Strings alongside the int
             * is_margin, and nothing here keeps them consistent.
             */
            private String margin_rate;

            private String margin_type;
            private String auction_id;
            /**
             * width, height and depth are Strings that keep any text given, so they need parsing
             * before arithmetic.
             */
            private String width;
            private String height;

            private String depth;
            private String material;
            private String frame;
            private String print_type;
            /**
             * valuation_from and valuation_to are Strings with no check that one is not above the
             * other; comparing them as text gives the wrong order, since "900" sorts after "1000".
             */
            private String valuation_from;

            private String valuation_to;
            /**
             * attr_set_id, artist_id and vendor_id are String identifiers; artist_name and
             * short_name are stored alongside them and are not looked up from these ids.
             */
            private String attr_set_id;
            private String artist_id;
            private String vendor_id;

            private String artist_name;
            private String short_name;

            /**
             * creation_time is a String, so it is not parsed or validated as a date;
             * product_description is likewise stored as given.
             */
            private String creation_time;
            private String product_description;

            /**
             * The is_ fields are ints, not booleans, so they accept any int value and default to
             * 0; tests should compare against the exact values the data uses rather than assume
             * only 0 and 1.
             */
            private int is_remind;
            private int is_collection;

            private int is_margin;
            private int is_agentbid;
            /**
             * agent_price is an int, so it holds whole values only and needs no parsing, unlike
             * starting_price.
             */
            private int agent_price;

            private int sum_person;
            private int is_enroll;
            /**
             * messgae_num is a String while read_bid_num and read_message_num are ints, so
             * arithmetic between them needs parsing first.
             */
            private String messgae_num;

            private int read_bid_num;
            private int read_message_num;

            /**
             * Backing field for the getPostage/setPostage pair declared above.
             */
            private int postage;

            private String auction_status;
            /**
             * Nested AttrBean that stays null when never set, so results of getAttr() need a null
             * check before their lists are read.
             */
            private AttrBean attr;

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

            public String getEdition() {
                return edition;
            }

            public void setEdition(String edition) {
                this.edition = edition;
            }

            public String getLot() {
                return lot;
            }

            public void setLot(String lot) {
                this.lot = lot;
            }

            public String getArtwork_id() {
                return artwork_id;
            }

            public void setArtwork_id(String artwork_id) {
                this.artwork_id = artwork_id;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public int getCurrent_price() {
                return current_price;
            }

            public void setCurrent_price(int current_price) {
                this.current_price = current_price;
            }

            public String getMargin() {
                return margin;
            }

            public void setMargin(String margin) {
                this.margin = margin;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getSteps() {
                return steps;
            }

            public void setSteps(int steps) {
                this.steps = steps;
            }

            public String getStarting_price() {
                return starting_price;
            }

            public void setStarting_price(String starting_price) {
                this.starting_price = starting_price;
            }

            public int getReserve_price() {
                return reserve_price;
            }

            public void setReserve_price(int reserve_price) {
                this.reserve_price = reserve_price;
            }

            public String getBid_times() {
                return bid_times;
            }

            public void setBid_times(String bid_times) {
                this.bid_times = bid_times;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getStop_at() {
                return stop_at;
            }

            public void setStop_at(int stop_at) {
                this.stop_at = stop_at;
            }

            public int getStart_at() {
                return start_at;
            }

            public void setStart_at(int start_at) {
                this.start_at = start_at;
            }

            public String getB_status() {
                return b_status;
            }

            public void setB_status(String b_status) {
                this.b_status = b_status;
            }

            public int getHots() {
                return hots;
            }

            public void setHots(int hots) {
                this.hots = hots;
            }

            public String getMargin_rate() {
                return margin_rate;
            }

            public void setMargin_rate(String margin_rate) {
                this.margin_rate = margin_rate;
            }

            public String getMargin_type() {
                return margin_type;
            }

            public void setMargin_type(String margin_type) {
                this.margin_type = margin_type;
            }

            public String getAuction_id() {
                return auction_id;
            }

            public void setAuction_id(String auction_id) {
                this.auction_id = auction_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public String getArtist_id() {
                return artist_id;
            }

            public void setArtist_id(String artist_id) {
                this.artist_id = artist_id;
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

            public String getAttr_set_id() {
                return attr_set_id;
            }

            public void setAttr_set_id(String attr_set_id) {
                this.attr_set_id = attr_set_id;
            }

            public String getArtist_name() {
                return artist_name;
            }

            public void setArtist_name(String artist_name) {
                this.artist_name = artist_name;
            }

            public String getVendor_id() {
                return vendor_id;
            }

            public void setVendor_id(String vendor_id) {
                this.vendor_id = vendor_id;
            }

            public String getShort_name() {
                return short_name;
            }

            public void setShort_name(String short_name) {
                this.short_name = short_name;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getDepth() {
                return depth;
            }

            public void setDepth(String depth) {
                this.depth = depth;
            }

            public String getMaterial() {
                return material;
            }

            public void setMaterial(String material) {
                this.material = material;
            }

            public String getCreation_time() {
                return creation_time;
            }

            public void setCreation_time(String creation_time) {
                this.creation_time = creation_time;
            }

            public String getFrame() {
                return frame;
            }

            public void setFrame(String frame) {
                this.frame = frame;
            }

            public String getProduct_description() {
                return product_description;
            }

            public void setProduct_description(String product_description) {
                this.product_description = product_description;
            }

            public String getPrint_type() {
                return print_type;
            }

            public void setPrint_type(String print_type) {
                this.print_type = print_type;
            }

            public int getIs_remind() {
                return is_remind;
            }

            public void setIs_remind(int is_remind) {
                this.is_remind = is_remind;
            }

            public int getIs_collection() {
                return is_collection;
            }

            public void setIs_collection(int is_collection) {
                this.is_collection = is_collection;
            }

            public int getIs_margin() {
                return is_margin;
            }

            public void setIs_margin(int is_margin) {
                this.is_margin = is_margin;
            }

            public int getIs_agentbid() {
                return is_agentbid;
            }

            public void setIs_agentbid(int is_agentbid) {
                this.is_agentbid = is_agentbid;
            }

            public int getAgent_price() {
                return agent_price;
            }

            public void setAgent_price(int agent_price) {
                this.agent_price = agent_price;
            }

            public int getSum_person() {
                return sum_person;
            }

            public void setSum_person(int sum_person) {
                this.sum_person = sum_person;
            }

            public int getIs_enroll() {
                return is_enroll;
            }

            public void setIs_enroll(int is_enroll) {
                this.is_enroll = is_enroll;
            }

            public String getMessgae_num() {
                return messgae_num;
            }

            public void setMessgae_num(String messgae_num) {
                this.messgae_num = messgae_num;
            }

            public int getRead_bid_num() {
                return read_bid_num;
            }

            public void setRead_bid_num(int read_bid_num) {
                this.read_bid_num = read_bid_num;
            }

            public int getRead_message_num() {
                return read_message_num;
            }

            public void setRead_message_num(int read_message_num) {
                this.read_message_num = read_message_num;
            }

            public String getTime_delay() {
                return time_delay;
            }

            public void setTime_delay(String time_delay) {
                this.time_delay = time_delay;
            }

            public String getAuction_status() {
                return auction_status;
            }

            public void setAuction_status(String auction_status) {
                this.auction_status = auction_status;
            }

            public AttrBean getAttr() {
                return attr;
            }

            public void setAttr(AttrBean attr) {
                this.attr = attr;
            }

            public String getIng_lot() {
                return ing_lot;
            }

            public void setIng_lot(String ing_lot) {
                this.ing_lot = ing_lot;
            }

            public double getAvailable() {
                return available;
            }

            public void setAvailable(double available) {
                this.available = available;
            }

            public String getTheme() {
                return theme;
            }

            public void setTheme(String theme) {
                this.theme = theme;
            }

            /**
             * Returns the stored list itself rather than a copy, so callers that modify it change
             * this record.
             */
            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            /**
             * Groups five String lists named after scalar fields of ProductDataBean; entries are
             * kept as text in the order given, with no parsing and no link to those scalars.
             */
            public static class AttrBean implements Serializable {
                /**
                 * Each list is null until set, and for Java serialization each runtime list must
                 * be a Serializable type such as ArrayList.
                 */
                private List<String> starting_price;
                private List<String> steps;
                private List<String> margin;
                private List<String> time_delay;
                private List<String> rate;

                /**
                 * These getters hand back the stored lists directly, so edits made by callers show
                 * up in this AttrBean.
                 */
                public List<String> getStarting_price() {
                    return starting_price;
                }

                public void setStarting_price(List<String> starting_price) {
                    this.starting_price = starting_price;
                }

                public List<String> getSteps() {
                    return steps;
                }

                public void setSteps(List<String> steps) {
                    this.steps = steps;
                }

                public List<String> getMargin() {
                    return margin;
                }

                public void setMargin(List<String> margin) {
                    this.margin = margin;
                }

                public List<String> getTime_delay() {
                    return time_delay;
                }

                public void setTime_delay(List<String> time_delay) {
                    this.time_delay = time_delay;
                }

                public List<String> getRate() {
                    return rate;
                }

                public void setRate(List<String> rate) {
                    this.rate = rate;
                }
            }
        }
    }
}
