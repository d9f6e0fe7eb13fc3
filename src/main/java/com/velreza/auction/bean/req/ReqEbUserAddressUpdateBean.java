package com.velreza.auction.bean.req;

import api.JsonBody;

/**
 * Holds the same fields as ReqEbUserAddressAddBean plus addressId, which defaults to 0. Strings
 * start as "" rather than null.
 */
public class ReqEbUserAddressUpdateBean extends JsonBody {

    public int addressId;// 地址ID
    public String address = "";// 详细地址	true
    public String areaName = "";// 区	true
    public String cellphone="";// 手机号码	true
    public String cityName ="";// 城市名称	true
    public String postalCode="";// 邮编	false
    public String provinceName="";// 省	true
    public String userName="";// 收件人姓名	true
    public boolean isDefault =false;// 是否默认地址     true
}
