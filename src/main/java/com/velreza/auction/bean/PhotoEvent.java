/*
 * Carries a list of photo entries and a title; note that the constructor takes the list first and
 * the title second.
 */
package com.velreza.auction.bean;

import java.util.List;

public class PhotoEvent {

    private String title;
    private List<PhotoInfo> photoInfos;

    public PhotoEvent(List<PhotoInfo> photoInfos, String title) {
        this.photoInfos = photoInfos;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<PhotoInfo> getPhotoInfos() {
        return photoInfos;
    }
}
