/*
 * Holds one agent's profile together with a list of that agent's products, nested as a single
 * DataBean under the data field. Every nested class also implements Serializable, because Java
 * serialization needs it for each object reachable from the outer one. If any nested class lacked
 * it, writing a HomeAgentDetailsData would fail with NotSerializableException. Values are read
 * through getters. Only the two is_favorite fields have setters, so they are the only fields the
 * shown code lets callers change after the bean is filled.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class HomeAgentDetailsData extends PickerItem implements Serializable {

    /**
     * Stays null until filled, and getData then returns null. A chain such as
     * getData().getAgent_data() throws NullPointerException unless the result is checked first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * May be null or empty. Each entry carries its own is_favorite flag, kept apart from the
         * flag on agent_data.
         */
        private List<ProductDataBean> product_data;
        private AgentDataBean agent_data;

        public List<ProductDataBean> getProduct_data() {
            return product_data;
        }

        public AgentDataBean getAgent_data() {
            return agent_data;
        }

        public static class AgentDataBean implements Serializable {

            private String photo;
            private String country_name;
            private String province_name;
            /**
             * The count is a String, so arithmetic on it needs parsing first. A null or
             * non-numeric value makes Integer.parseInt throw.
             */
            private String favorite_count;
            private String nick_name;
            /**
             * An int, not a boolean, so an unset value reads as 0. The setter below lets the value
             * change in place without rebuilding the bean.
             */
            private int is_favorite;
            private int agent_type;
            private String id;

            public String getPhoto() {
                return photo;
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

            public String getNick_name() {
                return nick_name;
            }

            public int getIs_favorite() {
                return is_favorite;
            }

            public void setIs_favorite(int is_favorite) {
                this.is_favorite = is_favorite;
            }

            public int getAgent_type() {
                return agent_type;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * Fields that are never set keep Java defaults: null for each String and 0 for
         * is_favorite, status and process_type.
         */
        public static class ProductDataBean implements Serializable {

            private String product_id;
            private int is_favorite;
            private String image;
            private String lot;
            private String product_name;
            private String artist_name;
            private String material;
            /**
             * Price and stop time stay as unparsed Strings. Any formatting or time arithmetic is
             * left to the code that reads them.
             */
            private String current_price;
            private int status;
            private String stop_at;
            private int process_type;

            public String getProduct_id() {
                return product_id;
            }

            public int getIs_favorite() {
                return is_favorite;
            }

            /**
             * Changes only this product's flag. The agent's is_favorite in AgentDataBean is a
             * separate field and is not touched.
             */
            public void setIs_favorite(int is_favorite) {
                this.is_favorite = is_favorite;
            }

            public String getImage() {
                return image;
            }

            public String getLot() {
                return lot;
            }

            public String getProduct_name() {
                return product_name;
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

            public int getStatus() {
                return status;
            }

            public String getStop_at() {
                return stop_at;
            }

            public int getProcess_type() {
                return process_type;
            }
        }
    }
}
