package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * sex is an int and starts at 0. name and birthday stay null until set.
 */
public class ReqBabySaveBean extends a_2 {
    public String name;  // 宝宝的名字
    public String birthday;  // 宝宝的生日
    public int sex;  // 宝宝的性别
}
