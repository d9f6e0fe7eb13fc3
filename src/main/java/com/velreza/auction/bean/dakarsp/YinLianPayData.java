package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;

public class YinLianPayData extends PickerItem implements Serializable {
}
