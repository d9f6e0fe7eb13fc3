/*
 * Models a note-detail response as nested serializable beans. The top object holds one DataBean
 * and an untyped extra list. DataBean in turn holds a note, a comment block with its entry list,
 * and an auction with its products. Every class is a plain field holder: setters store the given
 * reference without copying, and getters return it unchanged, so any list passed in or out is
 * shared with the caller. Fields typed Object accept any value and must be cast by the reader,
 * while int fields read as 0 until set.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

/**
 * Response model with one data object and an extra list.
 */
public class AgentNoteDetailsData  extends PickerItem implements Serializable {

    /**
     * Null until setData is called. Because no constructor fills any nested bean, a caller reading
     * getData().getNote() must check for null at each level.
     */
    private DataBean data;
    /**
     * Declared as List<?>, so through this type elements can only be read as Object and nothing
     * except null can be added; a caller that knows the element type has to cast.
     */
    private List<?> extra;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, so passing null clears the data block.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored list itself, so removing items from the result also changes this object.
     */
    public List<?> getExtra() {
        return extra;
    }

    public void setExtra(List<?> extra) {
        this.extra = extra;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing AgentNoteDetailsData and can
     * be created with new AgentNoteDetailsData.DataBean().
     */
    public static class DataBean implements Serializable {

        private NoteBean note;
        /**
         * Typed Object, like is_like below, so a value of any kind can be stored, and readers
         * should test it with instanceof before casting. With Java serialization, writing this
         * bean throws NotSerializableException if such a field holds a value whose class is not
         * Serializable.
         */
        private Object auction;
        private Object is_like;
        /**
         * Primitive int, so an unset value and an explicit 0 both read back as 0.
         */
        private int user_favorite;
        private CommentBean comment;
        /**
         * The lowercase name newauction pairs with the accessors getNewauction and setNewauction
         * below.
         */
        private NewAuctionBean newauction;

        public void setNewauction(NewAuctionBean newauction) {
            this.newauction = newauction;
        }

        public NewAuctionBean getNewauction() {
            return newauction;
        }

        /**
         * Returns null until setNote is called, so callers that chain further getters must check
         * it first.
         */
        public NoteBean getNote() {
            return note;
        }

        public void setNote(NoteBean note) {
            this.note = note;
        }

        public Object getAuction() {
            return auction;
        }

        public void setAuction(Object auction) {
            this.auction = auction;
        }

        public Object getIs_like() {
            return is_like;
        }

        public void setIs_like(Object is_like) {
            this.is_like = is_like;
        }

        public int getUser_favorite() {
            return user_favorite;
        }

        public void setUser_favorite(int user_favorite) {
            this.user_favorite = user_favorite;
        }

        /**
         * Returns null until setComment is called, so a caller walking getComment().getList() must
         * check both levels.
         */
        public CommentBean getComment() {
            return comment;
        }

        public void setComment(CommentBean comment) {
            this.comment = comment;
        }

        /**
         * Only status, pv, like and comment_count are int, and they default to 0. Every other
         * field, from id to province_name, is Object and defaults to null.
         */
        public static class NoteBean implements Serializable {

            private Object id;
            private Object nick_name;
            private Object user_photo;
            private Object user_id;
            private Object create_at;
            private Object update_at;
            private int status;
            private Object title;
            private Object pic;
            private Object auction_id;
            private Object content;
            private int pv;
            private int like;
            private Object main_content;
            private Object auditor;
            private Object feedback;
            private Object country_name;
            private Object province_name;
            private int comment_count;

            /**
             * Returns Object, so two ids must be compared with equals, because == on Object
             * compares references.
             */
            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getUser_id() {
                return user_id;
            }

            public void setUser_id(Object user_id) {
                this.user_id = user_id;
            }

            public Object getCreate_at() {
                return create_at;
            }

            public void setCreate_at(Object create_at) {
                this.create_at = create_at;
            }

            public Object getUpdate_at() {
                return update_at;
            }

            public void setUpdate_at(Object update_at) {
                this.update_at = update_at;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public Object getTitle() {
                return title;
            }

            public void setTitle(Object title) {
                this.title = title;
            }

            public Object getPic() {
                return pic;
            }

            public void setPic(Object pic) {
                this.pic = pic;
            }

            public Object getAuction_id() {
                return auction_id;
            }

            public void setAuction_id(Object auction_id) {
                this.auction_id = auction_id;
            }

            public Object getContent() {
                return content;
            }

            public void setContent(Object content) {
                this.content = content;
            }

            public int getPv() {
                return pv;
            }

            public void setPv(int pv) {
                this.pv = pv;
            }

            public int getLike() {
                return like;
            }

            public void setLike(int like) {
                this.like = like;
            }

            public Object getMain_content() {
                return main_content;
            }

            public void setMain_content(Object main_content) {
                this.main_content = main_content;
            }

            public Object getAuditor() {
                return auditor;
            }

            public void setAuditor(Object auditor) {
                this.auditor = auditor;
            }

            public Object getFeedback() {
                return feedback;
            }

            public void setFeedback(Object feedback) {
                this.feedback = feedback;
            }

            public Object getNick_name() {
                return nick_name;
            }

            public void setNick_name(Object nick_name) {
                this.nick_name = nick_name;
            }

            public Object getUser_photo() {
                return user_photo;
            }

            public void setUser_photo(Object user_photo) {
                this.user_photo = user_photo;
            }

            public Object getCountry_name() {
                return country_name;
            }

            public void setCountry_name(Object country_name) {
                this.country_name = country_name;
            }

            public Object getProvince_name() {
                return province_name;
            }

            public void setProvince_name(Object province_name) {
                this.province_name = province_name;
            }

            /**
             * Nothing in these classes ties comment_count to CommentBean's count or to the size of
             * its list; each value is set on its own.
             */
            public int getComment_count() {
                return comment_count;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }
        }

        /**
         * Groups a count with a list of comment entries. count is stored separately, and nothing
         * here keeps it equal to list.size(), so count may read 12 while the list holds 5 entries.
         */
        public static class CommentBean implements Serializable {

            private int count;
            private List<ListBean> list;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            /**
             * Null until setList is called, so iterating the result directly throws
             * NullPointerException for a bean that was never given a list.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One comment entry. reply_nick_name is the only String field; id, status, reply_id
             * and like are int, and every other field is Object.
             */
            public static class ListBean implements Serializable {
                private Object nick_name;
                private Object user_photo;
                private Object is_like;
                private String reply_nick_name;
                private int id;
                private Object note_id;
                private Object user_id;
                private int status;
                private Object content;
                private Object create_at;
                private Object update_at;
                /**
                 * Defaults to 0 when never set, so an unset reply_id cannot be told apart from a
                 * stored 0.
                 */
                private int reply_id;
                private int like;

                /**
                 * Typed String, unlike the Object fields around it, so a caller gets text back
                 * without a cast.
                 */
                public void setReply_nick_name(String reply_nick_name) {
                    this.reply_nick_name = reply_nick_name;
                }

                public String getReply_nick_name() {
                    return reply_nick_name;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public Object getNote_id() {
                    return note_id;
                }

                public void setNote_id(Object note_id) {
                    this.note_id = note_id;
                }

                public Object getUser_id() {
                    return user_id;
                }

                public void setUser_id(Object user_id) {
                    this.user_id = user_id;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public Object getContent() {
                    return content;
                }

                public void setContent(Object content) {
                    this.content = content;
                }

                public Object getCreate_at() {
                    return create_at;
                }

                public void setCreate_at(Object create_at) {
                    this.create_at = create_at;
                }

                public Object getUpdate_at() {
                    return update_at;
                }

                public void setUpdate_at(Object update_at) {
                    this.update_at = update_at;
                }

                public int getReply_id() {
                    return reply_id;
                }

                public void setReply_id(int reply_id) {
                    this.reply_id = reply_id;
                }

                public int getLike() {
                    return like;
                }

                public void setLike(int like) {
                    this.like = like;
                }

                public Object getNick_name() {
                    return nick_name;
                }

                public void setNick_name(Object nick_name) {
                    this.nick_name = nick_name;
                }

                public Object getUser_photo() {
                    return user_photo;
                }

                public void setUser_photo(Object user_photo) {
                    this.user_photo = user_photo;
                }

                public Object getIs_like() {
                    return is_like;
                }

                public void setIs_like(Object is_like) {
                    this.is_like = is_like;
                }
            }
        }

        /**
         * Auction block: a flat holder of Object and int fields plus a product list. None of its
         * setters checks a value or derives one field from another.
         */
        public static class NewAuctionBean implements Serializable {

            private Object auction_id;
            private Object vendor;
            private Object theme;
            private Object image;
            private Object intro;
            private int status;
            private int type;
            private Object margin;
            private int num;
            private int review;
            private int hot;
            private int click;
            private Object start_at;
            private Object stop_at;
            private Object steps;
            private Object create_at;
            private Object update_at;
            private Object host;
            private Object bidder;
            private Object banner;
            private Object app_image;
            private Object address;
            /**
             * y_status, b_status and z_status are three separate ints that no code links; each
             * defaults to 0.
             */
            private int y_status;
            private int b_status;
            private int z_status;
            private int lottery;
            private Object preview_address;
            private Object preview_starttime;
            private Object preview_stoptime;
            private Object auction_product;
            private int auction_sort;
            /**
             * An int, so it holds only whole numbers, and no scaling is applied to the value
             * stored here.
             */
            private int auction_margin_rate;
            private int margin_type;
            private int weight;
            private int is_display;
            private Object manager_id;
            private Object theme_id;
            /**
             * Kept alongside the Object field stop_at, and neither setter updates the other, so
             * each must be set on its own. As an int it can hold at most 2,147,483,647.
             */
            private int stop_at_ts;
            /**
             * Separate from each ProductsBean's bid_times; no code here sums the product counts
             * into this field.
             */
            private int bid_times;
            /**
             * Null until setProducts is called; the list passed in is stored, not copied.
             */
            private List<ProductsBean> products;

            public Object getAuction_id() {
                return auction_id;
            }

            public void setAuction_id(Object auction_id) {
                this.auction_id = auction_id;
            }

            public Object getVendor() {
                return vendor;
            }

            public void setVendor(Object vendor) {
                this.vendor = vendor;
            }

            public Object getTheme() {
                return theme;
            }

            public void setTheme(Object theme) {
                this.theme = theme;
            }

            public Object getImage() {
                return image;
            }

            public void setImage(Object image) {
                this.image = image;
            }

            public Object getIntro() {
                return intro;
            }

            public void setIntro(Object intro) {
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

            public Object getMargin() {
                return margin;
            }

            public void setMargin(Object margin) {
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

            public Object getStart_at() {
                return start_at;
            }

            public void setStart_at(Object start_at) {
                this.start_at = start_at;
            }

            public Object getStop_at() {
                return stop_at;
            }

            public void setStop_at(Object stop_at) {
                this.stop_at = stop_at;
            }

            public Object getSteps() {
                return steps;
            }

            public void setSteps(Object steps) {
                this.steps = steps;
            }

            public Object getCreate_at() {
                return create_at;
            }

            public void setCreate_at(Object create_at) {
                this.create_at = create_at;
            }

            public Object getUpdate_at() {
                return update_at;
            }

            public void setUpdate_at(Object update_at) {
                this.update_at = update_at;
            }

            public Object getHost() {
                return host;
            }

            public void setHost(Object host) {
                this.host = host;
            }

            public Object getBidder() {
                return bidder;
            }

            public void setBidder(Object bidder) {
                this.bidder = bidder;
            }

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

            public Object getAddress() {
                return address;
            }

            public void setAddress(Object address) {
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

            public Object getPreview_address() {
                return preview_address;
            }

            public void setPreview_address(Object preview_address) {
                this.preview_address = preview_address;
            }

            public Object getPreview_starttime() {
                return preview_starttime;
            }

            public void setPreview_starttime(Object preview_starttime) {
                this.preview_starttime = preview_starttime;
            }

            public Object getPreview_stoptime() {
                return preview_stoptime;
            }

            public void setPreview_stoptime(Object preview_stoptime) {
                this.preview_stoptime = preview_stoptime;
            }

            public Object getAuction_product() {
                return auction_product;
            }

            public void setAuction_product(Object auction_product) {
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

            public Object getManager_id() {
                return manager_id;
            }

            public void setManager_id(Object manager_id) {
                this.manager_id = manager_id;
            }

            public Object getTheme_id() {
                return theme_id;
            }

            public void setTheme_id(Object theme_id) {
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

            /**
             * Returns the stored list itself, so adding to the result changes this auction's
             * products.
             */
            public List<ProductsBean> getProducts() {
                return products;
            }

            public void setProducts(List<ProductsBean> products) {
                this.products = products;
            }

            /**
             * One product entry. product_id, product_name, image and margin are Object, while hot
             * and bid_times are int and default to 0.
             */
            public static class ProductsBean implements Serializable {

                private Object product_id;
                private Object product_name;
                private Object image;
                private int hot;
                private int bid_times;
                /**
                 * Object, like the auction-level margin, so the two fields can hold values of
                 * different kinds, and nothing here compares them.
                 */
                private Object margin;

                public Object getProduct_id() {
                    return product_id;
                }

                public void setProduct_id(Object product_id) {
                    this.product_id = product_id;
                }

                public Object getProduct_name() {
                    return product_name;
                }

                public void setProduct_name(Object product_name) {
                    this.product_name = product_name;
                }

                public Object getImage() {
                    return image;
                }

                public void setImage(Object image) {
                    this.image = image;
                }

                public int getHot() {
                    return hot;
                }

                public void setHot(int hot) {
                    this.hot = hot;
                }

                public int getBid_times() {
                    return bid_times;
                }

                public void setBid_times(int bid_times) {
                    this.bid_times = bid_times;
                }

                public Object getMargin() {
                    return margin;
                }

                public void setMargin(Object margin) {
                    this.margin = margin;
                }
            }
        }
    }
}
