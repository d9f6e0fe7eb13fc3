/*
 * Response with a video link, log id, result code and a list of ads; the constructor makes v720
 * and ads non-null on a fresh bean.
 */
package com.velreza.auction.bean.rsp;

import com.renvitro.bean.ADVideoInfo;

import base.PickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取视频链接及广告接口
 */
public class RspVideoUrlBean extends PickerItem {

    public int result;
    public int logid;
    public String v720;
    public List<ADVideoInfo> ads;

    /**
     * 构造器
     */
    public RspVideoUrlBean() {
        super();
        v720 = ""; 
        ads = new ArrayList<ADVideoInfo>();
    }

    public String getVoide(int i) {
        return v720;
    }
}
