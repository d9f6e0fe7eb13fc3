/*
 * Response listing babies with a success flag; the constructor starts the list empty so a fresh
 * bean has no null list.
 */
package com.velreza.auction.bean.rsp;

import cn.norlatia.bean.v5.BabyQueryVO;

import base.PickerItem;

import java.util.ArrayList;

/**
 * 获取宝宝列表接口
 */

public class RspBabyQueryBean extends PickerItem {

    public boolean result;
    public ArrayList<BabyQueryVO> babys;
    public RspBabyQueryBean(){
        babys = new ArrayList<BabyQueryVO>();
    }
}
