package com.renvitro.bean.enums;

public interface BaseEnum {

    Integer getValue();

    String getText();
}
