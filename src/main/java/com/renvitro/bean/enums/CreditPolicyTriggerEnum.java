/*
 * Lists the user actions that trigger a credit policy, with codes 1 to 6. Each carries a name-like
 * text and a description, and the enum can look up a constant from an Integer code.
 */
package com.renvitro.bean.enums;

public enum CreditPolicyTriggerEnum implements BaseEnum {
    
    /**
     * 打开一集视频
     */
    PLAYVIDEO(1,"PLAYVIDEO", "打开一集视频"),

    /**
     * 分享商品
     */
    SHAREPRODUCT(2, "SHAREPRODUCT", "分享商品"),

    /**
     * 分享活动
     */
    SHAREACTIVITY(3, "SHAREACTIVITY","分享活动"),

    /**
     * 观看VIP视频
     */
    PLAYVIPVIDEO(4, "PLAYVIPVIDEO","观看VIP影片"),

    /**
     * 分享订单
     */
    SHAREORDER(5, "SHAREORDER","分享订单"),

    /**
     * 填写评论
     */
    COMMENT(6, "COMMENT", "填写评论");

	
	/**
	 * Stored as Integer, so the getValue().equals check in valueOf compares numeric values rather
	 * than object references.
	 */
	private Integer value;
    private String text;
    private String description;
    private CreditPolicyTriggerEnum (Integer value, String text,String description){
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
	 * Scans every constant and compares codes with Integer.equals. For example, valueOf(4) yields
	 * PLAYVIPVIDEO, while valueOf(0) or valueOf(null) yields null, which callers must handle.
	 */
	public static CreditPolicyTriggerEnum valueOf(Integer value)
	{
		for(CreditPolicyTriggerEnum e:CreditPolicyTriggerEnum.values()){
       	 if(e.getValue().equals(value))
       	 {
           	 return e;
       	 }
        }
		return null;
	}
}
