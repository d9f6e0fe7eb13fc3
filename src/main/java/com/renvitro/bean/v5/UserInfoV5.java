package com.renvitro.bean.v5;

public class UserInfoV5 {

    private String account;
    private int credits;

    public String getAccount() {
        return account;
    }

    public int getCredits() {
        return credits;
    }
}
