/*
 * Carries a URL with an int command code and an optional page type. The two-argument constructor
 * leaves pageType at 0, so readers cannot tell an omitted page type from an explicit 0. No
 * constructor takes zero arguments.
 */
package com.velreza.auction.bean.event;

import java.io.Serializable;

public class WebFragmentData implements Serializable {
    private String url;
    private int commandCode;
    private int pageType;  //是否开始该页面的类型

    public WebFragmentData(String url, int commandCode) {
        this.url = url;
        this.commandCode = commandCode;
    }

    public WebFragmentData(String url, int commandCode, int pageType) {
        this.url = url;
        this.commandCode = commandCode;
        this.pageType = pageType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCommandCode() {
        return commandCode;
    }

    public void setCommandCode(int commandCode) {
        this.commandCode = commandCode;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
