/*
 * Message payload built in a single constructor call from seven strings: image URL, artwork name,
 * artist, category, price, product id and manager id. It has no setters, so the values stay as
 * constructed.
 */
package com.velreza.auction.bean.dakabean;

import java.io.Serializable;

public class RongyunMesgBean implements Serializable {

    private String imgURL;
    private String artworkName;
    private String artist;
    private String category;
    private String price;
    private String productId;
    private String manager_id;

    /**
     * The parameter order differs from the field order. manager_id comes first and imgURL second,
     * so callers passing positional strings must follow this signature, not the field list.
     */
    public RongyunMesgBean(String manager_id, String imgURL, String artworkName, String artist, String category,
                           String price, String productId) {
        this.manager_id = manager_id;
        this.imgURL = imgURL;
        this.artworkName = artworkName;
        this.artist = artist;
        this.category = category;
        this.price = price;
        this.productId = productId;
    }

    public String getImgURL() {
        return imgURL;
    }

    public String getArtworkName() {
        return artworkName;
    }

    public String getArtist() {
        return artist;
    }

    public String getCategory() {
        return category;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getManager_id() {
        return manager_id;
    }
}
