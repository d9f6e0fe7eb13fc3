/*
 * Holds one region pick: a code, the country, province, city and district names, and their numeric
 * ids. Every field is set through its own setter, so a new instance has code 0, null names and
 * zero ids until filled. AppleAgentActivity and DakaUserInfoActivity act only on codes 88 and 99,
 * and both read the city only when the code is 88.
 */
package com.velreza.auction.bean.event.dakaevent;

public class UploadAgentImg {

    private int code;
    private String city;
    private String country;
    private String province;
    private String district;
    private int country_id;
    private int province_id;
    private int city_id;
    private int district_id;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }
}
