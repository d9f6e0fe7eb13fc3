/*
 * One image entry within SessionDataBean.product_images; width and height are Strings, so layout
 * math needs parsing first.
 */
package com.velreza.auction.dakabean;

import java.io.Serializable;

public class SessionImagesBean implements Serializable {
    public String  id;
    public String sort;
    public String label;
    public String image;
    public String width;
    public String height;
    public String base;
    public String art_id;
}
