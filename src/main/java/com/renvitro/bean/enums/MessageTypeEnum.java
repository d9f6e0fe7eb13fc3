/*
 * Classifies pushed messages by payload kind: web page, album, product, plain text or activity
 * topic. Codes run from 0 to 4, and the enum converts codes back into constants.
 */
package com.renvitro.bean.enums;

/**
 * 消息类型
 */
public enum MessageTypeEnum implements BaseEnum{
    /**
     * 网址
     */
    WEBVIEW(0,"webview","网址"),

    /**
     * 专辑推送
     */
    ALBUM(1,"album","视频专辑"),

    /**
     * 推送商品
     */
    EBPRODUCT(2,"ebproduct","推送商品"),

	/**
     * 纯文本
     */
    NORMAL(3,"normal","纯文本"),

	/**
     * 推送活动信息专题
     */
    EBACTIVITY(4,"ebactivity","推送专题");
    
	private Integer value;
    private String text;
    private String description;

    private MessageTypeEnum(Integer value, String text,String description){
        this.value = value;
        this.text = text;
        this.description = description;
    }

    public Integer getValue(){
        return this.value;
    }

    /**
     * The text is a lowercase key such as "ebproduct", which differs from the constant name
     * EBPRODUCT, so passing it to the built-in valueOf(String) throws instead of matching.
     */
    public String getText(){
        return this.text;
    }

    public String getDescription(){
        return this.description;
    }

    /**
     * Linear match on the Integer code: 2 gives EBPRODUCT, and an unknown or null code gives null.
     */
    public static MessageTypeEnum valueOf(Integer value)
    {
        for(MessageTypeEnum e:MessageTypeEnum.values()){
            if(e.getValue().equals(value))
            {
                return e;
            }
        }
        return null;
    }
}
