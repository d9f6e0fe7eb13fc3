package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;

/**
 * The pay screen's reply: it reads message as the whole reply, its "data" on success and its
 * "message" on failure.
 */
public class YinLianPayData extends PickerItem implements Serializable {

    @Override
    public <T extends PickerItem> T parse(String json) {
        T bean = super.parse(json);
        bean.message = json;
        return bean;
    }
}
