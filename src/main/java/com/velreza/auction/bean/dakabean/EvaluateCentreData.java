/*
 * Holds a list of evaluation entries plus counts of not-commented and commented items, under one
 * data object. Each entry carries a creation time, vendor and product names, price, receive and
 * comment times, images and a nested assessment with a status and product and service scores.
 * is_comment and assessment_status have setters, so a caller can mark an entry's comment state in
 * place.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class EvaluateCentreData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;
        private CountBean count;

        public List<ListBean> getList() {
            return list;
        }

        public CountBean getCount() {
            return count;
        }

        public static class CountBean implements Serializable {

            /**
             * The counts come as Strings, so displaying them needs no conversion, but adding or
             * comparing them needs parsing first.
             */
            private String not_comment_num;
            private String done_comment_num;

            public String getNot_comment_num() {
                return not_comment_num;
            }

            public String getDone_comment_num() {
                return done_comment_num;
            }
        }

        public static class ListBean implements Serializable {

            private String create_at;
            private String vendor_name;
            private String product_name;
            private String current_price;
            /**
             * receive_date_ts and comment_date_ts are Object, so each keeps whatever value it was
             * given; check the runtime type before use.
             */
            private Object receive_date_ts;
            private Object comment_date_ts;
            private String agent_photo;
            private String image;
            private AssessmentInfoBean assessment_info;
            private String id;
            /**
             * is_comment has a setter but no getter in this class, so it can be changed on an
             * entry but is not read through any accessor here.
             */
            private int is_comment;

            public String getCreate_at() {
                return create_at;
            }

            public String getVendor_name() {
                return vendor_name;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getCurrent_price() {
                return current_price;
            }

            public Object getReceive_date_ts() {
                return receive_date_ts;
            }

            public Object getComment_date_ts() {
                return comment_date_ts;
            }

            public String getAgent_photo() {
                return agent_photo;
            }

            public String getImage() {
                return image;
            }

            public AssessmentInfoBean getAssessment_info() {
                return assessment_info;
            }

            public String getId() {
                return id;
            }

            public void setIs_comment(int is_comment) {
                this.is_comment = is_comment;
            }

            public static class AssessmentInfoBean implements Serializable {

                /**
                 * The scores and status are ints that read 0 when never set; only
                 * assessment_status can be changed afterwards.
                 */
                private int assessment_status;
                private int product_score;
                private int service_score;

                public int getAssessment_status() {
                    return assessment_status;
                }

                public void setAssessment_status(int assessment_status) {
                    this.assessment_status = assessment_status;
                }

                public int getProduct_score() {
                    return product_score;
                }

                public int getService_score() {
                    return service_score;
                }
            }
        }
    }
}
