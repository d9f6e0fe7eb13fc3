package com.velreza.auction.bean.dakarsp;

import base.PickerItem;

import java.io.Serializable;

/**
 * 首页精选
 */
public class HomeFeaturedData extends PickerItem implements Serializable{

}
