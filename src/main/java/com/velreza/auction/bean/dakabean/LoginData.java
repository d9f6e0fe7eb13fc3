/*
 * Login details are kept as public String fields, each initialised at declaration and read or
 * written directly, since the class has no accessors or checks.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

/**注释 （登陆数据对应的实体类）
 */
public class LoginData extends PickerItem implements Serializable{
    /**
     * 竞买号
     */
    public String user_id="";
    /**
     * 令牌
     */
    public String token="";
    /**
     * 头像图片 URL地址
     */
    public String photo="";
    /**
     * 昵称
     */
    public String username="";

    /**
     * 刷新令牌过期日期
     */
    public String refresh_token_expire="";

    /**
     * 令牌过期日期
     */
    public String token_expire="";

    /**
     * 刷新令牌
     */
    public String refresh_token="";

    /**
     * Public and mutable like its neighbours, so any holder can reassign it.
     */
    public String app_id="";

    /**
     *融云令牌
     */
    public String rongyunToken="";
}
