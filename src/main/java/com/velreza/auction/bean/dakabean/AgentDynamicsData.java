/*
 * Agent activity feed grouped by time. Each DataBean pairs a time label with its entries. Each
 * TimeDataBean is one entry whose object_type tells which of its fields are in use: product
 * fields, an assessment, buyer and seller data, or note-style pic, title and content. Nested beans
 * are Serializable all the way down, so the whole object can be passed in a Bundle or Intent.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class AgentDynamicsData extends PickerItem implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One group of the feed: a time string and the entries under it.
     */
    public static class DataBean implements Serializable {

        /**
         * Has a setter, as does time, so a caller can regroup or relabel entries after parsing.
         */
        private List<TimeDataBean> time_data;
        private String time;

        public List<TimeDataBean> getTime_data() {
            return time_data;
        }

        public void setTime_data(List<TimeDataBean> time_data) {
            this.time_data = time_data;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * One feed entry. It holds the union of every kind's fields, and fields that do not match
         * its object_type stay at their defaults.
         */
        public static class TimeDataBean implements Serializable {

            /**
             * The only entry field with a setter, so a caller can change how an entry is treated
             * after parsing.
             */
            private int object_type;
            private String image;
            private String product_id;
            private String create_date;
            private String product_name;
            /**
             * An int status and a string stop_at, like the lot fields the session list reads.
             */
            private int status;
            private String stop_at;
            private String artist_name;
            private String material;
            /**
             * A price as a string; it needs parsing before it is shown as a number.
             */
            private String current_price;
            /**
             * The three nested objects below are null until assigned, and nothing in this class
             * assigns them, so check them before use.
             */
            private AssessmentInfoBean assessment_info;
            private BuyerDataBean buyer_data;
            private SellerDataBean seller_data;
            private String pic;
            private String title;
            private String main_content;
            private String content;

            public int getObject_type() {
                return object_type;
            }

            public void setObject_type(int object_type) {
                this.object_type = object_type;
            }

            public String getImage() {
                return image;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getCreate_date() {
                return create_date;
            }

            public String getProduct_name() {
                return product_name;
            }

            public int getStatus() {
                return status;
            }

            public String getStop_at() {
                return stop_at;
            }

            public String getArtist_name() {
                return artist_name;
            }

            public String getMaterial() {
                return material;
            }

            public String getCurrent_price() {
                return current_price;
            }

            public AssessmentInfoBean getAssessment_info() {
                return assessment_info;
            }

            public BuyerDataBean getBuyer_data() {
                return buyer_data;
            }

            public SellerDataBean getSeller_data() {
                return seller_data;
            }

            public String getPic() {
                return pic;
            }

            public String getTitle() {
                return title;
            }

            public String getMain_content() {
                return main_content;
            }

            public String getContent() {
                return content;
            }

            /**
             * Review text, its score, its time, and an optional reply with its own time, all as
             * strings.
             */
            public static class AssessmentInfoBean implements Serializable {

                private String assessment;
                private String score_result;
                private String create_at;
                private String reply;
                private String reply_at;

                public String getAssessment() {
                    return assessment;
                }

                public String getScore_result() {
                    return score_result;
                }

                public String getCreate_at() {
                    return create_at;
                }

                public String getReply() {
                    return reply;
                }

                public String getReply_at() {
                    return reply_at;
                }
            }

            /**
             * Only the buyer's address is carried.
             */
            public static class BuyerDataBean implements Serializable {

                private String user_address;

                public String getUser_address() {
                    return user_address;
                }
            }

            /**
             * Only the seller's nickname is carried.
             */
            public static class SellerDataBean implements Serializable {

                private String nick_name;

                public String getNick_name() {
                    return nick_name;
                }
            }
        }
    }
}
