/*
 * JsonBody payload holding a baby's name, a birthday kept as a string, and an integer sex code.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqBabySaveBean extends JsonBody {
    public String name;  // 宝宝的名字
    public String birthday;  // 宝宝的生日
    public int sex;  // 宝宝的性别
}
