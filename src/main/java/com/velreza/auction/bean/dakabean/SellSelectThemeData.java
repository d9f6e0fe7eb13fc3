/*
 * Combines a theme's header (theme_data) with the list of auctions under it (auction_data). Each
 * auction entry carries its own ManagerInfoBean with a photo and name. ThemeDataBean stores the
 * manager's photo and name as flat fields instead. Two fields have setters, the auction tag and
 * the theme's manager_tag, so callers can change them after the bean is built.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class SellSelectThemeData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null when absent, so iterate only after a null check.
         */
        private List<AuctionDataBean> auction_data;
        private ThemeDataBean theme_data;

        public List<AuctionDataBean> getAuction_data() {
            return auction_data;
        }

        public ThemeDataBean getTheme_data() {
            return theme_data;
        }

        public static class AuctionDataBean implements Serializable {

            /**
             * Starts at 0 unless supplied. setTag changes only this entry, not the others in the
             * list.
             */
            private int tag;
            private String theme_id;
            private String auction_id;
            private String name;
            private ManagerInfoBean manager_info;

            public int getTag() {
                return tag;
            }

            public void setTag(int tag) {
                this.tag = tag;
            }

            public String getTheme_id() {
                return theme_id;
            }

            public String getAuction_id() {
                return auction_id;
            }

            public String getName() {
                return name;
            }

            public ManagerInfoBean getManager_info() {
                return manager_info;
            }

            /**
             * A separate type from PriviewProductData's ManagerInfoBean. It has the same two field
             * names but no setters, and the two cannot be assigned to each other.
             */
            public static class ManagerInfoBean implements Serializable {

                private String photo;
                private String name;

                public String getPhoto() {
                    return photo;
                }

                public String getName() {
                    return name;
                }
            }
        }

        public static class ThemeDataBean implements Serializable {

            private String describe;
            /**
             * An int with a setter; it defaults to 0.
             */
            private int manager_tag;
            private String theme_id;
            private String theme_name;
            private String manager_photo;
            private String manager_name;

            public String getDescribe() {
                return describe;
            }

            public int getManager_tag() {
                return manager_tag;
            }

            public void setManager_tag(int manager_tag) {
                this.manager_tag = manager_tag;
            }

            public String getTheme_id() {
                return theme_id;
            }

            public String getTheme_name() {
                return theme_name;
            }

            public String getManager_photo() {
                return manager_photo;
            }

            public String getManager_name() {
                return manager_name;
            }
        }
    }
}
