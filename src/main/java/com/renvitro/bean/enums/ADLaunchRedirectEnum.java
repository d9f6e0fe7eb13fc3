/*
 * Enumerates where a launch-screen ad leads. Each constant carries an Integer code from 0 to 3, a
 * text label and a description, and stored codes can be mapped back to constants.
 */
package com.renvitro.bean.enums;

/**
 * 启动页广告跳转类型
 */
public enum ADLaunchRedirectEnum implements BaseEnum {

    /**
     * 不跳转
     */
    NONE(0, "不跳转", "不跳转"),

    /**
     * 专辑跳转
     */
    ALBUM(1, "专辑跳转", "专辑跳转"),

    /**
     * 活动
     */
    ACTIVITY(2, "活动", "活动"),

    /**
     * 商品（玩具）
     */
    PRODUCT(3, "PRODUCT", "商品（玩具）");

    private Integer value;
    private String text;
    private String description;

    private ADLaunchRedirectEnum(Integer value, String text,String description) {
        this.value = value;
        this.text = text;
        this.description = description;
    }

    public Integer getValue() {
        return this.value;
    }

    public String getText() {
        return this.text;
    }

    public String getDescription(){
        return this.description;
    }

    /**
     * Linear search over values() using equals, so a null or unmatched code such as 7 returns null
     * rather than throwing. This overloads the built-in valueOf(String), which still resolves by
     * constant name.
     */
    public static ADLaunchRedirectEnum valueOf(Integer value) {
        for (ADLaunchRedirectEnum e : ADLaunchRedirectEnum.values()) {
            if (e.getValue().equals(value)) {
                return e;
            }
        }
        return null;
    }
}
