/*
 * Describes a product under preview: images, manager name and photo, descriptive text, fees, and
 * the ids of the theme, auction, attribute set and services it belongs to. The DataBean fields
 * from images through service have setters, so callers can change those values in place. The
 * fields after service can only be read through this class. ImagesBean and ManagerInfoBean are
 * nested Serializable beans reached from DataBean.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class PriviewProductData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set or supplied, so callers must check before reading entries.
         */
        private List<ImagesBean> images;
        private ManagerInfoBean manager_info;
        private String name;
        private String artist_name;
        private String edition;
        /**
         * The dimensions are strings here, unlike the int width and height in ImagesBean, so any
         * arithmetic needs parsing that copes with empty or non-numeric text.
         */
        private String width;
        private String height;
        private String depth;
        private String material;
        private String creation_time;
        private String signature;
        private String description;
        private String post_fees;
        /**
         * service and service_id are separate string lists; nothing ties their lengths or order
         * together, so code pairing them by index must check both sizes.
         */
        private List<String> service;
        private String theme_name;
        private String category_name;
        /**
         * reserve_price, like post_fees, is text, so compare prices only after parsing; in string
         * order "100" sorts before "99".
         */
        private String reserve_price;
        private String remark;
        private String art_id;
        private String attr_set_code;
        private List<String> service_id;
        private String theme_id;
        private String theme_auction_id;
        /**
         * Primitive int, so a missing value reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        private int is_choose_auction;
        private String feedback;
        private String update_at;

        public List<ImagesBean> getImages() {
            return images;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show through
         * getImages.
         */
        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public ManagerInfoBean getManager_info() {
            return manager_info;
        }

        public void setManager_info(ManagerInfoBean manager_info) {
            this.manager_info = manager_info;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getArtist_name() {
            return artist_name;
        }

        public void setArtist_name(String artist_name) {
            this.artist_name = artist_name;
        }

        public String getEdition() {
            return edition;
        }

        public void setEdition(String edition) {
            this.edition = edition;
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

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPost_fees() {
            return post_fees;
        }

        public void setPost_fees(String post_fees) {
            this.post_fees = post_fees;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this bean.
         */
        public List<String> getService() {
            return service;
        }

        public void setService(List<String> service) {
            this.service = service;
        }

        public String getTheme_name() {
            return theme_name;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getReserve_price() {
            return reserve_price;
        }

        public String getRemark() {
            return remark;
        }

        public String getArt_id() {
            return art_id;
        }

        public String getAttr_set_code() {
            return attr_set_code;
        }

        public List<String> getService_id() {
            return service_id;
        }

        public String getTheme_id() {
            return theme_id;
        }

        public String getTheme_auction_id() {
            return theme_auction_id;
        }

        public int getIs_choose_auction() {
            return is_choose_auction;
        }

        public String getFeedback() {
            return feedback;
        }

        public String getUpdate_at() {
            return update_at;
        }

        /**
         * Width and height are ints that default to 0, so code deriving an aspect ratio such as
         * 800/600 must guard against a zero height.
         */
        public static class ImagesBean implements Serializable {

            private int width;
            private int height;
            private String image;
            /**
             * Has a setter like every field here, so the tag can be changed after the entry is
             * built.
             */
            private int tag;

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
        }

        /**
         * A name and photo string pair, both settable.
         */
        public static class ManagerInfoBean implements Serializable {

            private String name;
            private String photo;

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
