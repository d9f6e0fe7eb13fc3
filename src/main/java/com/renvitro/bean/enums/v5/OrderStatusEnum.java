/*
 * Lists the states of a user's order. The normal flow uses non-negative codes from 0 to 5, and
 * cancel, stock-out, refund-request and waiting cases use negative codes (-2, -3, -7, -8). Unlike
 * the other enums here, it does not implement BaseEnum.
 */
package com.renvitro.bean.enums.v5;

/**
 * 用户订单状态
 */
public enum OrderStatusEnum {

    /**
     * 下单成功
     */
    ORDERSUCCESS(0,"下单成功","下单成功"),

    /**
     * 支付成功
     */
    PAYSUCCESS(1,"支付成功","支付成功"),

    /**
     * 发货成功
     */
    SUCCESS(2,"已发货","已发货"),

    /**
     * 订单取消
     */
    CANCEL(-2,"订单取消","订单取消"),

    /**
     * 缺货
     */
    OUTOFSTORAGE(-3,"缺货","缺货"),

    /**
     * 申请退款
     */
    RETURN(-7,"申请退款","申请退款"),

    /**
     * 退款成功
     */
    RETURNSUCCESS(3,"退款成功","退款成功"),

    /**
     * 等待客服处理
     */
    WAIT(-8,"处理中","等待客服处理"),

    /**
     * 订单完成
     */
    COMPLETE(4,"订单完成","订单完成"),

    /**
     * 已评价
     */
    COMMENT(5,"已评价","已评价");

    private Integer value;
    private String text;
    private String description;
    OrderStatusEnum(Integer value, String text,String description){
        this.value = value;
        this.text = text;
        this.description = description;
    }
    public Integer getValue(){
        return this.value;
    }
    public String getText(){
        return this.text;
    }
    public String getDescription(){
        return this.description;
    }
    /**
     * Codes are neither in declaration order nor contiguous, so lookup scans every constant.
     * valueOf(-1) or valueOf(6) returns null.
     */
    public static OrderStatusEnum valueOf(Integer value)
    {
        for(OrderStatusEnum e:OrderStatusEnum.values()){
            if(e.getValue().equals(value))
            {
                return e;
            }
        }
        return null;
    }
}
