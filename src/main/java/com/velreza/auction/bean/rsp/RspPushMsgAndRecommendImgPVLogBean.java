package com.velreza.auction.bean.rsp;

import base.PickerItem;

/**
 * 激光推送点击曝光接口
 */

public class RspPushMsgAndRecommendImgPVLogBean extends PickerItem {

}
