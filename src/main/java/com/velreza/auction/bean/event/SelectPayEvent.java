/*
 * Wraps one PayTypeEnum value. The only constructor requires an argument but accepts null, and the
 * setter can replace the value later.
 */
package com.velreza.auction.bean.event;

import com.velreza.auction.bean.enums.PayTypeEnum;

import java.io.Serializable;

public class SelectPayEvent implements Serializable {
    private PayTypeEnum payType;

    public SelectPayEvent(PayTypeEnum payType) {
        this.payType = payType;
    }

    public PayTypeEnum getPayType() {
        return payType;
    }

    public void setPayType(PayTypeEnum payType) {
        this.payType = payType;
    }
}
