/*
 * Holds a reply whose data wraps a product list, each entry naming a product and its auction by
 * id, with type, image, name and current price as text. No field in any of these classes has a
 * setter, so nothing can be changed once the object is filled.
 */
package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class AuctioneerWaterFallListData extends PickerItem implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ProductBean> product;

        public List<ProductBean> getProduct() {
            return product;
        }

        public static class ProductBean implements Serializable {

            private String type;
            private String product_id;
            private String auction_id;
            private String image;
            private String product_name;
            /**
             * Text rather than a number, so callers parse it before any arithmetic and must handle
             * null when the reply leaves it out.
             */
            private String current_price;

            public String getType() {
                return type;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getAuction_id() {
                return auction_id;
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
}
