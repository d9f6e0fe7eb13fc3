/*
 * Same fields as the save payload plus a boxed Integer babyId, which stays null rather than zero
 * when unset.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqBabyUpdateBean extends JsonBody {

    public Integer babyId; // 宝宝id
    public String name;  // 宝宝的名字
    public String birthday;  // 宝宝的生日
    public int sex;  // 宝宝的性别
}
