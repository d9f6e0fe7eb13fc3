package com.velreza.auction.bean.rsp;

import base.PickerItem;

/**
 * 上报视频时长
 */

public class RspVideoDurationBean extends PickerItem {

}
