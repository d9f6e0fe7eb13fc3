/*
 * Plain data holder for one launch-screen ad: an int id, an image string, a redirect type, a url
 * string, an int millis value and an afterLaunch flag. Each field is read and written through its
 * own getter and setter, with no checks.
 */
package com.renvitro.bean;

import com.renvitro.bean.enums.ADLaunchRedirectEnum;

/**
 * 广告信息
 */
public class ADLaunchInfo {

    private int adId;
    private boolean afterLaunch;
    private String img;
    /**
     * Null until setType is called. ADLaunchRedirectEnum.valueOf(Integer) returns null for unknown
     * codes, so a type decoded that way can also stay null.
     */
    private ADLaunchRedirectEnum type; // 跳转类型
    private int millis;
    private String url;

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public boolean isAfterLaunch() {
        return afterLaunch;
    }

    public void setAfterLaunch(boolean afterLaunch) {
        this.afterLaunch = afterLaunch;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public ADLaunchRedirectEnum getType() {
        return type;
    }

    public void setType(ADLaunchRedirectEnum type) {
        this.type = type;
    }

    public int getMillis() {
        return millis;
    }

    public void setMillis(int millis) {
        this.millis = millis;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
