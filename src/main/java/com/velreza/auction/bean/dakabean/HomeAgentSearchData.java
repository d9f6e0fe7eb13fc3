/*
 * Carries a list of agent search results under data. Each entry holds one agent's id, favourite
 * flag, photo, names, location and favourite count. is_favorite is the only field with a setter,
 * so it is the only value the shown code lets callers change after filling. Unset ints read as 0
 * and unset Strings as null.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class HomeAgentSearchData extends PickerItem implements Serializable {

    /**
     * Null when nothing was filled, which is distinct from an empty list. Callers iterating it
     * need to treat both cases.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private int is_favorite;
        private String photo;
        private String nick_name;
        private String country_name;
        private String province_name;
        /**
         * Kept as a String, so counting or comparing it numerically requires parsing, and a null
         * value makes that parsing throw.
         */
        private String favorite_count;
        private int agent_type;

        public String getId() {
            return id;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public String getPhoto() {
            return photo;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getCountry_name() {
            return country_name;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getFavorite_count() {
            return favorite_count;
        }

        public int getAgent_type() {
            return agent_type;
        }
    }
}
