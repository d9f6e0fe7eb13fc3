/*
 * Names three shop order kinds (normal, flash-sale and VIP top-up) with codes 1 to 3, a text and a
 * description, and decodes stored codes back into constants.
 */
package com.renvitro.bean.enums;

public enum EbOrderTypeEnum implements BaseEnum {

	/**
	 * 普通的商城交易订单
	 */
	NORMAL(1,"NORMAL","普通订单"),
	
	/**
	 * 秒杀订单
	 */
	SECKILL(2,"SECKILL","秒杀"),
	
	/**
	 * 充值VIP会员订单
	 */
	VIPMEMBER(3,"VIPMEMBER","vip充值");

	
	private Integer value;
    private String text;
    private String description;
    EbOrderTypeEnum (Integer value, String text,String description){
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
	 * Returns the constant whose code equals the argument; for example, 3 gives VIPMEMBER. Any
	 * other value, including null, gives null.
	 */
	public static EbOrderTypeEnum valueOf(Integer value)
	{
		for(EbOrderTypeEnum e:EbOrderTypeEnum.values()){
       	 if(e.getValue().equals(value))
       	 {
           	 return e;
       	 }
        }
		return null;
	}
}
