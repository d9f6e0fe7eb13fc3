package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;

/**
 * A payment request's reply. The pay screen parses message as the whole reply (its "data" on
 * success, its "message" on failure), so message keeps the reply as it came.
 */
public class YinLianPayData extends PickerItem implements Serializable {

    @Override
    public <T extends PickerItem> T parse(String json) {
        T bean = super.parse(json);
        bean.message = json;
        return bean;
    }
}
