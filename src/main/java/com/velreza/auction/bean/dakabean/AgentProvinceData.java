/*
 * Type with only an empty nested DataBean; both take everything they hold from PickerItem.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class AgentProvinceData extends PickerItem implements Serializable {

    public static class DataBean extends PickerItem implements Serializable {
    }
}
