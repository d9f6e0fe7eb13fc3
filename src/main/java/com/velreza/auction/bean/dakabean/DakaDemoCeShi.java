/*
 * Stores a user name, creation time text, a retweet flag, an avatar and text, each written through
 * its own setter; the class declares no getters and does not extend PickerItem.
 */
package com.velreza.auction.bean.dakabean;

import java.io.Serializable;

public class DakaDemoCeShi implements Serializable {

    private String userName;
    private String createdAt;
    private boolean retweet;
    private String userAvatar;
    private String text;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setRetweet(boolean retweet) {
        this.retweet = retweet;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setText(String text) {
        this.text = text;
    }
}
