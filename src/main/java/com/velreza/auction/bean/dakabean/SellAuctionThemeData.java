/*
 * Returns a two-level theme tree. Each top entry has an int theme_id, a name and a list of
 * second-level entries that carry only a name.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class SellAuctionThemeData extends PickerItem implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * An int here, while PriviewProductData and SellSelectThemeData hold theme_id as a string,
         * so passing it between them needs conversion.
         */
        private int theme_id;
        private String theme_name;
        private List<TwoLevelThemeBean> two_level_theme;

        public int getTheme_id() {
            return theme_id;
        }

        public String getTheme_name() {
            return theme_name;
        }

        public List<TwoLevelThemeBean> getTwo_level_theme() {
            return two_level_theme;
        }

        public static class TwoLevelThemeBean implements Serializable {

            private String theme_name;

            public String getTheme_name() {
                return theme_name;
            }
        }
    }
}
