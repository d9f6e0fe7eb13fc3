/*
 * Holds the detail view of one evaluation: product image and name, agent name, photo and region,
 * vendor name, buyer nickname and a nested assessment. The assessment carries scores, text,
 * status, creation, reply and follow-up times, a reply status and text, an id and a list of images
 * with tag, width and height. Only the image entries have setters, so a caller can change an
 * image's address, tag or size in place while the rest stays as received.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class EvaluateDetilsData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null when absent; check it before reading scores or replies.
         */
        private AssessmentInfoBean assessment_info;
        private String image;
        private String agent_photo;
        private String product_name;
        private String agent_name;
        private String agent_province_name;
        private String agent_country_name;
        private String vendor_name;
        private String buyer_nickname;

        public AssessmentInfoBean getAssessment_info() {
            return assessment_info;
        }

        public String getImage() {
            return image;
        }

        public String getAgent_photo() {
            return agent_photo;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getAgent_province_name() {
            return agent_province_name;
        }

        public String getAgent_country_name() {
            return agent_country_name;
        }

        public String getVendor_name() {
            return vendor_name;
        }

        public String getBuyer_nickname() {
            return buyer_nickname;
        }

        public static class AssessmentInfoBean implements Serializable {

            /**
             * Null when no images were given; the getter returns this list itself, so adding or
             * removing through it changes this assessment.
             */
            private List<ImagesBean> images;
            private int product_score;
            private int service_score;
            private String assessment;
            private int assessment_status;
            private String create_at;
            /**
             * Times such as create_at, reply_at and add_at are Strings, so ordering them needs
             * parsing first.
             */
            private String reply_at;
            /**
             * add_assessment is Object, so it keeps whatever value was supplied; callers must
             * check its runtime type, and for Java serialization the value must be Serializable.
             */
            private Object add_assessment;
            private String add_at;
            /**
             * reply_status and assessment_status are ints and read 0 when never set.
             */
            private int reply_status;
            private String id;
            private String reply;

            public List<ImagesBean> getImages() {
                return images;
            }

            public int getProduct_score() {
                return product_score;
            }

            public int getService_score() {
                return service_score;
            }

            public String getAssessment() {
                return assessment;
            }

            public int getAssessment_status() {
                return assessment_status;
            }

            public String getCreate_at() {
                return create_at;
            }

            public String getReply_at() {
                return reply_at;
            }

            public Object getAdd_assessment() {
                return add_assessment;
            }

            public String getAdd_at() {
                return add_at;
            }

            public int getReply_status() {
                return reply_status;
            }

            public String getId() {
                return id;
            }

            public String getReply() {
                return reply;
            }

            /**
             * Each image keeps its own width and height as ints that read 0 when never set, so a
             * caller computing an aspect ratio from them must guard against a zero height.
             */
            public static class ImagesBean implements Serializable {

                private String image;
                private int tag;
                private int width;
                private int height;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public int getTag() {
                    return tag;
                }

                public void setTag(int tag) {
                    this.tag = tag;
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
        }
    }
}
