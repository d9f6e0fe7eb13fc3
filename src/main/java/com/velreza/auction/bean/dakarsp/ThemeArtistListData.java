/*
 * Holds a reply with two top-level parts: one artist_data object describing an artist, and a data
 * list of products, each with an id, image, name and current price. Only the artist's is_follow
 * can change once the object is filled; every other value stays as received.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class ThemeArtistListData extends PickerItem implements Serializable {

    /**
     * Sits beside data at the top level rather than inside it, unlike the other reply beans here,
     * whose content is all under data.
     */
    private ArtistDataBean artist_data;
    private List<DataBean> data;

    public ArtistDataBean getArtist_data() {
        return artist_data;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class ArtistDataBean implements Serializable {

        /**
         * An int that reads as 0 when absent; setIs_follow replaces it in place in the held
         * object.
         */
        private int is_follow;
        private String name;
        private String id;
        private String photo;
        private String product_count;
        private String birth_province;
        private String sex;
        private String birth;

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getPhoto() {
            return photo;
        }

        public String getProduct_count() {
            return product_count;
        }

        public String getBirth_province() {
            return birth_province;
        }

        public String getSex() {
            return sex;
        }

        public String getBirth() {
            return birth;
        }
    }

    public static class DataBean implements Serializable {

        private String product_id;
        private String image;
        private String product_name;
        private String current_price;

        public String getProduct_id() {
            return product_id;
        }

        public String getImage() {
            return image;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getCurrent_price() {
            return current_price;
        }
    }
}
