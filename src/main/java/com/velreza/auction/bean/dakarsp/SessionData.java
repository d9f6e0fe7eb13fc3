/*
 * Holder with a public list of SessionDataBean entries in data and an addition string.
 */
package com.velreza.auction.bean.dakarsp;

import com.velreza.auction.dakabean.SessionDataBean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class SessionData extends PickerItem implements Serializable {
    public List<SessionDataBean> data;
    public String addition;
}
