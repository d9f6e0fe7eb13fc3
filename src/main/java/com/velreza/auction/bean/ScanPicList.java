/*
 * Holds ScanPicBean entries along with the key names for passing them, a clicked index and a
 * delete-button flag.
 */
package com.velreza.auction.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScanPicList implements Serializable{

    public static final String KEY_VALUE = "key_value";//本次传递的key
    public static final String KEY_IMAGE_LIST = "image_list";//集合
    public static final String KEY_CURRENT_POSITION = "current_position";//点击图片索引位置
    public static final String KEY_CAN_DELELT = "del_btn_show";//是否显示删除按钮
    public List<ScanPicBean> list = new ArrayList<>();//图片集合

    /**
     * Appends rather than replaces, so two calls leave both batches in the list. Each string
     * becomes a bean with an empty display name, and a null argument throws NullPointerException
     * in the loop.
     */
    public ScanPicList setList(ArrayList<String> list) {
        for(String str : list){
            this.list.add(new ScanPicBean(str));
        }
        return this;
    }
}
