/*
 * Carries a payment result as a message string plus two integer codes, each read and written
 * through its own getter and setter.
 */
package com.velreza.auction.bean.rsp;

public class PayEvent {
	
	public String Message;
	public int code;
	
	public String getMessage() {
		return Message;
	}

	public void setMsg(String msg) {
		this.Message = msg;
	}
	
	public void setCode(int code){
		this.code=code;
	}

	public int getCode() {
		return code;
	}
	
	private int errcode;
	public void setErrcode(int code) {
		errcode = code;
	}
	public int getErrcode() {
		return errcode;
	}
	
}
