/*
 * Agent profile response. Scores and counts arrive as strings, so a caller must parse them before
 * doing arithmetic.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class AgentBaseInfoData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * All fields are read-only after parsing, except is_favorite.
     */
    public static class DataBean implements Serializable {

        private String nick_name;
        private String photo;
        private String province_name;
        private String country_name;
        /**
         * A string such as "4.8"; an empty or null value has to be handled before it is parsed.
         */
        private String product_score;
        private String service_score;
        private String favorite_count;
        private String main_category;
        private String assessment_count;
        /**
         * The one int field and the one field with a setter, so the favourite state can change
         * after the response is read.
         */
        private int is_favorite;
        private String id;

        public String getNick_name() {
            return nick_name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCountry_name() {
            return country_name;
        }

        public String getProduct_score() {
            return product_score;
        }

        public String getService_score() {
            return service_score;
        }

        public String getFavorite_count() {
            return favorite_count;
        }

        public String getMain_category() {
            return main_category;
        }

        public String getAssessment_count() {
            return assessment_count;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public String getId() {
            return id;
        }
    }
}
