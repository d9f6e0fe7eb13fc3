/*
 * Holds a product list: data is the list of DataBean rows and extra is an ExtraBean with two int
 * totals. Each DataBean is a flat record of String and int fields plus an optional
 * ManagerInfoBean, and every method only stores or returns a value. Inside DataBean, field
 * declarations are scattered between the accessors. Java lets methods use instance fields declared
 * below them, so this placement does not change behaviour. Prices, sizes and times are Strings, so
 * any numeric or date handling happens in callers.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class SellerProductListData extends PickerItem implements Serializable {

    /**
     * Here extra is a typed object, unlike the wildcard list named extra in SalesReportData and
     * SellerOrderNumData, so shared code cannot handle extra the same way across these classes.
     */
    private ExtraBean extra;
    /**
     * Returned by reference, not copied. It is null until setData is called, so callers iterating
     * it must check first.
     */
    private List<DataBean> data;

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Two independent ints. Nothing here keeps total_page consistent with total_num or with the
     * size of data, so a caller that needs them to agree must check that itself.
     */
    public static class ExtraBean implements Serializable {

        private int total_page;
        private int total_num;

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }
    }

    /**
     * Static and Serializable so rows can be serialized as elements of the outer list; every
     * reference-typed field it holds, including manager_info, must also be serializable for that
     * to succeed.
     */
    public static class DataBean implements Serializable {

        private String art_id;
        /**
         * Prices are kept as text, so comparing starting_price with current_price as Strings
         * compares characters: "9" sorts after "10" unless both are parsed to numbers first.
         */
        private String starting_price;
        private String name;
        private String artist;
        private String subtitle;
        /**
         * The name tmp is used as it stands; like the other int fields, it reads 0 when never set.
         */
        private int tmp;
        private String artist_name;
        private String stop_at;
        private String product_id;
        private String start_at;
        private String attr_set_code;
        /**
         * Int fields such as lang_id and artwork_source default to 0, so a row where they were
         * never set looks the same as one where they were set to 0.
         */
        private int lang_id;
        private int is_send_artwork;
        private int artwork_source;
        /**
         * status, product_status and result are three separate ints with no code tying them
         * together, so setting one leaves the others unchanged.
         */
        private int status;
        private String vendor_id;
        private String current_price;
        private String auction_name;
        private String theme_name;

        private String feedback;//未上架原因
        private String image;
        private String creation_time;
        /**
         * Height, width and depth are Strings with no unit or numeric form enforced. For example,
         * width "30" and height "40" give an area of 1200 only after both are parsed.
         */
        private String height;
        private String width;
        private String depth;
        private String material;
        private String signature;

        /**
         * order_id is declared just below these accessors; that position is legal in Java and
         * changes nothing.
         */
        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        private String order_id;

        public int getBid_times() {
            return bid_times;
        }

        public void setBid_times(int bid_times) {
            this.bid_times = bid_times;
        }

        /**
         * bid_times reads 0 when unset, so a row whose count was never set cannot be told apart
         * from one set to zero.
         */
        private int bid_times;
        public String getFeedback() {
            return feedback;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }

        public String getArt_id() {
            return art_id;
        }

        public void setArt_id(String art_id) {
            this.art_id = art_id;
        }

        public String getAttr_set_code() {
            return attr_set_code;
        }

        public void setAttr_set_code(String attr_set_code) {
            this.attr_set_code = attr_set_code;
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

        /**
         * chief, like order_id and several later fields, is declared after its accessors without
         * any effect on behaviour.
         */
        public String getChief() {
            return chief;
        }

        public void setChief(String chief) {
            this.chief = chief;
        }

        private String chief;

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

        /**
         * These Strings back the accessors above them and all start as null, so code reading them
         * should allow for null.
         */
        private String quality;
        private String frame;
        private String description;
        private String edition;
        private String short_comments;
        private String seal;
        private String length_of_time;
        private String screen_ratio;
        private String video_format;
        private String video_color;
        private String channel;
        private String print_type;
        private String specification;


        /**
         * create_at and update_at are Strings, so sorting rows with compareTo gives time order
         * only if every value uses the same fixed-width format; otherwise they must be parsed
         * first.
         */
        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        private String create_at;


        /**
         * principal and principal_rate are ints, so a fractional value such as 2.5 cannot be
         * stored and would have to be scaled or rounded by whoever sets it.
         */
        private int principal;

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

        public String getImg_description() {
            return img_description;
        }

        public void setImg_description(String img_description) {
            this.img_description = img_description;
        }

        private int principal_rate;
        private String img_description;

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

        /**
         * These ids are Strings, like product_id and vendor_id, so compare them with equals rather
         * than ==, which only checks for the same object.
         */
        private String theme_id;
        private String theme_auction_id;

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

        public void setValuation_end(String valuation_end) {
            this.valuation_end = valuation_end;
        }

        /**
         * These are text like the other prices, and nothing here checks that valuation_start is
         * not above valuation_end.
         */
        private String reserve_price;
        private String valuation_start;
        private String valuation_end;

        public String getUpdate_at() {
            return update_at;
        }

        public void setUpdate_at(String update_at) {
            this.update_at = update_at;
        }

        private String update_at;

        public String getLable_id() {
            return lable_id;
        }

        public void setLable_id(String lable_id) {
            this.lable_id = lable_id;
        }

        private String lable_id;

        public String getPost_fees() {
            return post_fees;
        }

        public void setPost_fees(String post_fees) {
            this.post_fees = post_fees;
        }

        /**
         * post_fees is also a String. Joining "100" and "15" as Strings gives "10015", while
         * parsing both first gives 115, so totals need parsing.
         */
        private String post_fees;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getAuction_name() {
            return auction_name;
        }

        public void setAuction_name(String auction_name) {
            this.auction_name = auction_name;
        }

        public String getTheme_name() {
            return theme_name;
        }

        public void setTheme_name(String theme_name) {
            this.theme_name = theme_name;
        }

        /**
         * manager_info is null unless setManager_info is called, so callers must check it before
         * calling getName or getPhoto on it.
         */
        private ManagerInfoBean manager_info;

        public ManagerInfoBean getManager_info() {
            return manager_info;
        }

        public void setManager_info(ManagerInfoBean manager_info) {
            this.manager_info = manager_info;
        }


        public String getArtist_name() {
            return artist_name;
        }

        public void setArtist_name(String artist_name) {
            this.artist_name = artist_name;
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

        public void setCurrent_price(String current_price) {
            this.current_price = current_price;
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

        public void setResult(int result) {
            this.result = result;
        }

        private int product_status;
        private int result;

        /**
         * Static and Serializable because DataBean holds it in manager_info; its name field is
         * separate from DataBean's own name.
         */
        public static class ManagerInfoBean implements Serializable {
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
    }
}
