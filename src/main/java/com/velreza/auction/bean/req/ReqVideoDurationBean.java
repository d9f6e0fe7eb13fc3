package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqVideoDurationBean extends JsonBody {
//    logid	Number	记录id。
//    duration	Number	已经播放的时间，单位为秒，如果没有登录就播放了5分钟，不需要传递记录。
    public int logid;

    /**
     * logid and duration both start at 0 until set.
     */
    public int duration;



}
