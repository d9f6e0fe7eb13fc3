/*
 * Models a response that carries a list of auction item records: the outer object holds a list of
 * DataBean entries plus an untyped extra list. Each DataBean is a flat record exposed through
 * getter and setter pairs. No method computes, converts or checks anything; every accessor stores
 * or returns the field exactly as given. Parsing prices, reading flags and handling absent values
 * are therefore left to the code that consumes these objects. Both the outer class and DataBean
 * implement Serializable, so a whole instance can be written out if the list implementations and
 * their elements are serializable too.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

/**
 * Subclassing PickerItem lets the response be handed to anything that accepts a PickerItem. Fields
 * declared in PickerItem are included in Java serialization only if PickerItem itself implements
 * Serializable. No explicit serialVersionUID is declared, so the runtime derives one from the
 * class structure; adding or renaming a field here makes previously serialized instances
 * unreadable.
 */
public class AuctionManagerData extends PickerItem implements Serializable{

    /**
     * Held by reference: setData keeps the caller's list and getData returns that same object, so
     * edits through either handle are seen by both. The field stays null until set, so callers
     * that iterate it must check first.
     */
    private List<DataBean> data;
    /**
     * The element type is left open, so any reader has to test or cast each element itself;
     * nothing in this class inspects it.
     */
    private List<?> extra;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<?> getExtra() {
        return extra;
    }

    public void setExtra(List<?> extra) {
        this.extra = extra;
    }

    /**
     * Static nested, so a DataBean keeps no link to the response that contained it and can be
     * built, stored or serialized on its own.
     */
    public static class DataBean implements Serializable {

        /**
         * Primitive int fields such as this one read as 0 until set, so callers cannot tell an
         * unset value from an explicit zero.
         */
        private int lang_id;
        private int status;
        /**
         * Identifier fields are Strings, so compare them with equals; == compares references and
         * can fail for equal text.
         */
        private String vendor_id;
        private int tmp;
        private String chief;
        private String name;
        private String artist;
        /**
         * Kept as text with no date parsing here, so any formatting or ordering by time has to
         * parse it first.
         */
        private String creation_time;
        /**
         * Dimensions are Strings, so arithmetic on height, width or depth needs a parse step that
         * copes with null or non-numeric text.
         */
        private String height;
        private String width;
        private String depth;
        private String material;
        private String signature;
        private String quality;
        private String frame;
        private String description;
        private String edition;
        private String short_comments;
        private String seal;
        /**
         * The duration, screen, video, channel and subtitle fields share the record with the
         * physical-object fields; any that were never set stay null.
         */
        private String length_of_time;
        private String screen_ratio;
        private String video_format;
        private String video_color;
        private String channel;
        private String subtitle;
        private String print_type;
        private String specification;
        private String create_at;
        /**
         * principal and principal_rate are ints while the price fields below are Strings, so
         * combining them in one calculation requires converting one side.
         */
        private int principal;
        private int principal_rate;
        private String attr_set_code;
        private String img_description;
        /**
         * Declared as an int rather than a boolean, with no range enforced, so any int can be
         * stored and a != 0 test treats every non-zero value alike.
         */
        private int is_send_artwork;
        private int artwork_source;
        private String theme_id;
        private String theme_auction_id;
        /**
         * Money amounts are Strings, so comparing them as text gives the wrong order:
         * "100".compareTo("99") is negative because '1' sorts before '9'. Parse them to a numeric
         * type such as BigDecimal before comparing reserve, starting and current prices.
         */
        private String reserve_price;
        private String valuation_start;
        private String valuation_end;
        /**
         * The spelling lable_id is part of the field name. Any reflection-based mapping that binds
         * by field name depends on it, so renaming the field changes which key fills it.
         */
        private String lable_id;
        private String post_fees;
        private String update_at;
        private String image;
        private String artist_name;
        private String auction_name;
        private String product_id;
        private String starting_price;
        private String current_price;
        /**
         * start_at and stop_at are independent Strings; nothing here checks that the start comes
         * before the stop.
         */
        private String start_at;
        private String stop_at;
        private int product_status;
        private int result;
        /**
         * Declared last, yet its accessors come first; the order of fields and methods has no
         * effect on behavior.
         */
        private String art_id;

        public String getArt_id() {
            return art_id;
        }

        /**
         * Like every setter in this record, it assigns without any check, so null or empty strings
         * are stored as given.
         */
        public void setArt_id(String art_id) {
            this.art_id = art_id;
        }

        public int getLang_id() {
            return lang_id;
        }

        public void setLang_id(int lang_id) {
            this.lang_id = lang_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getVendor_id() {
            return vendor_id;
        }

        public void setVendor_id(String vendor_id) {
            this.vendor_id = vendor_id;
        }

        public int getTmp() {
            return tmp;
        }

        public void setTmp(int tmp) {
            this.tmp = tmp;
        }

        public String getChief() {
            return chief;
        }

        public void setChief(String chief) {
            this.chief = chief;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getArtist() {
            return artist;
        }

        public void setArtist(String artist) {
            this.artist = artist;
        }

        public String getCreation_time() {
            return creation_time;
        }

        public void setCreation_time(String creation_time) {
            this.creation_time = creation_time;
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

        public String getMaterial() {
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public String getFrame() {
            return frame;
        }

        public void setFrame(String frame) {
            this.frame = frame;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getEdition() {
            return edition;
        }

        public void setEdition(String edition) {
            this.edition = edition;
        }

        public String getShort_comments() {
            return short_comments;
        }

        public void setShort_comments(String short_comments) {
            this.short_comments = short_comments;
        }

        public String getSeal() {
            return seal;
        }

        public void setSeal(String seal) {
            this.seal = seal;
        }

        public String getLength_of_time() {
            return length_of_time;
        }

        public void setLength_of_time(String length_of_time) {
            this.length_of_time = length_of_time;
        }

        public String getScreen_ratio() {
            return screen_ratio;
        }

        public void setScreen_ratio(String screen_ratio) {
            this.screen_ratio = screen_ratio;
        }

        public String getVideo_format() {
            return video_format;
        }

        public void setVideo_format(String video_format) {
            this.video_format = video_format;
        }

        public String getVideo_color() {
            return video_color;
        }

        public void setVideo_color(String video_color) {
            this.video_color = video_color;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getPrint_type() {
            return print_type;
        }

        public void setPrint_type(String print_type) {
            this.print_type = print_type;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public int getPrincipal() {
            return principal;
        }

        public void setPrincipal(int principal) {
            this.principal = principal;
        }

        public int getPrincipal_rate() {
            return principal_rate;
        }

        public void setPrincipal_rate(int principal_rate) {
            this.principal_rate = principal_rate;
        }

        public String getAttr_set_code() {
            return attr_set_code;
        }

        public void setAttr_set_code(String attr_set_code) {
            this.attr_set_code = attr_set_code;
        }

        public String getImg_description() {
            return img_description;
        }

        public void setImg_description(String img_description) {
            this.img_description = img_description;
        }

        public int getIs_send_artwork() {
            return is_send_artwork;
        }

        public void setIs_send_artwork(int is_send_artwork) {
            this.is_send_artwork = is_send_artwork;
        }

        public int getArtwork_source() {
            return artwork_source;
        }

        public void setArtwork_source(int artwork_source) {
            this.artwork_source = artwork_source;
        }

        public String getTheme_id() {
            return theme_id;
        }

        public void setTheme_id(String theme_id) {
            this.theme_id = theme_id;
        }

        public String getTheme_auction_id() {
            return theme_auction_id;
        }

        public void setTheme_auction_id(String theme_auction_id) {
            this.theme_auction_id = theme_auction_id;
        }

        public String getReserve_price() {
            return reserve_price;
        }

        public void setReserve_price(String reserve_price) {
            this.reserve_price = reserve_price;
        }

        public String getValuation_start() {
            return valuation_start;
        }

        public void setValuation_start(String valuation_start) {
            this.valuation_start = valuation_start;
        }

        public String getValuation_end() {
            return valuation_end;
        }

        /**
         * valuation_start and valuation_end are set separately and never compared, so a start
         * greater than the end is stored without complaint.
         */
        public void setValuation_end(String valuation_end) {
            this.valuation_end = valuation_end;
        }

        public String getLable_id() {
            return lable_id;
        }

        public void setLable_id(String lable_id) {
            this.lable_id = lable_id;
        }

        public String getPost_fees() {
            return post_fees;
        }

        public void setPost_fees(String post_fees) {
            this.post_fees = post_fees;
        }

        public String getUpdate_at() {
            return update_at;
        }

        public void setUpdate_at(String update_at) {
            this.update_at = update_at;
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

        public String getAuction_name() {
            return auction_name;
        }

        public void setAuction_name(String auction_name) {
            this.auction_name = auction_name;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getStarting_price() {
            return starting_price;
        }

        public void setStarting_price(String starting_price) {
            this.starting_price = starting_price;
        }

        public String getCurrent_price() {
            return current_price;
        }

        /**
         * Replacing current_price has no effect on starting_price or reserve_price; the record
         * keeps no link between its price fields.
         */
        public void setCurrent_price(String current_price) {
            this.current_price = current_price;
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

        public int getProduct_status() {
            return product_status;
        }

        public void setProduct_status(int product_status) {
            this.product_status = product_status;
        }

        public int getResult() {
            return result;
        }

        /**
         * Accepts any int, negatives included, with no validation.
         */
        public void setResult(int result) {
            this.result = result;
        }
    }
}
