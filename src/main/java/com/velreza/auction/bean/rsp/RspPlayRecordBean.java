/*
 * Response carrying the user's most recently played video as an AlbumVO.
 */
package com.velreza.auction.bean.rsp;

import cn.norlatia.bean.v5.AlbumVO;

import base.PickerItem;

/**
 * 用户最近播放视频
 */

public class RspPlayRecordBean extends PickerItem {

    public AlbumVO recentPlayVideo;
}
