package cn.norlatia.bean.v5;

import java.io.Serializable;

public class UserAddressVO implements Serializable {

    private String cellphone;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;
    private String userName;

    public String getCellphone() {
        return cellphone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public String getUserName() {
        return userName;
    }
}
