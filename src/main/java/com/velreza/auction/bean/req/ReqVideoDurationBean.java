package com.velreza.auction.bean.req;

import dj.a_2;

public class ReqVideoDurationBean extends a_2 {
//    logid	Number	记录id。
//    duration	Number	已经播放的时间，单位为秒，如果没有登录就播放了5分钟，不需要传递记录。
    public int logid;

    /**
     * logid and duration both start at 0 until set.
     */
    public int duration;



}
