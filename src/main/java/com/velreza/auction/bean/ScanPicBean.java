/*
 * Serializable image entry holding a URL and a display name, both starting as empty strings; its
 * setters return the same object so calls can be chained.
 */
package com.velreza.auction.bean;

import java.io.Serializable;

public class ScanPicBean implements Serializable{

    public String image_url = "";//网络地址
    public String image_name = "";//显示名称

    public ScanPicBean() {
        super();
    }

    public ScanPicBean(String image_url) {
        super();
        this.image_url = image_url;
    }

    public ScanPicBean(String image_url, String image_name) {
        super();
        this.image_url = image_url;
        this.image_name = image_name;
    }

    public String getImage_url() {
        return image_url;
    }

    /**
     * Returning this lets a caller write new ScanPicBean().setImage_url(u).setImage_name(n) as one
     * expression.
     */
    public ScanPicBean setImage_url(String image_url) {
        this.image_url = image_url;
        return this;
    }

    public String getImage_name() {
        return image_name;
    }

    public ScanPicBean setImage_name(String image_name) {
        this.image_name = image_name;
        return this;
    }
}
