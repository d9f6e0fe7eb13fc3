/*
 * Holds a reply whose data object carries one token string; getData is null if the reply had no
 * data.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;

public class SynRoomTokenData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
