/*
 * Holds a text addition and a list of NationData in public fields, with no accessors and no logic.
 */
package com.velreza.auction.bean.dakarsp;

import com.velreza.auction.dakabean.NationData;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class CountData extends PickerItem implements Serializable{

    public String addition;
    public List<NationData> data;
}
