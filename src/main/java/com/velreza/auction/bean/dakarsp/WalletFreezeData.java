package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class WalletFreezeData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<IngDataBean> ing_data;

        public List<IngDataBean> getIng_data() {
            return ing_data;
        }

        public static class IngDataBean implements Serializable {
        }
    }
}
