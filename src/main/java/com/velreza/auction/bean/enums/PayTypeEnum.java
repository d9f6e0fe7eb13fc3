/*
 * Maps each pay type to an int code, 1 or 3, through getValue; these differ from the ordinal()
 * values, which are 0 and 1.
 */
package com.velreza.auction.bean.enums;

public enum PayTypeEnum {

    ALI_PAY(1),
    WX_PAY(3);

    private int value;

    PayTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
