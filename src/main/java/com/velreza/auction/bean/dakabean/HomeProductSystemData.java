package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

/**注释 （点击首页分类获取对应栏目数据实体类）
 */
public class HomeProductSystemData extends PickerItem implements Serializable{
    /**
     * 栏目
     */
    public String systemname;

    /**
     * An int field with no initializer, so it reads 0 until assigned.
     */
    public int systenumber;
    /**
     * Defaults to false, so an unset entry is treated as non-auction.
     */
    public boolean staus;//竞拍是 true 其它是 false

}
