/*
 * Carries a status code, a position and an ImageSpanInfo. Three constructors cover no values, the
 * code only, or the code plus position. The span is attached afterwards through setImageSpan.
 */
package com.velreza.auction.bean.event.dakaevent;

import span.ImageSpanInfo;

public class NotesDetailsEvent {
    /**
     * 状态码
     */
    public int code;
    /**
     * 提示信息
     */
    public String Message;
    /**
     * 位置
     */
    private int posion;

    public ImageSpanInfo getImageSpan() {
        return mImageSpan;
    }

    public void setImageSpan(ImageSpanInfo imageSpan) {
        this.mImageSpan = imageSpan;
    }

    private ImageSpanInfo mImageSpan;

    /**
     * Leaves code and posion at 0 and the span null until their setters run.
     */
    public NotesDetailsEvent() {
    }

    /**
     * posion stays 0 with this form, so receivers cannot tell it apart from a real position of 0.
     */
    public NotesDetailsEvent(int code) {
        this.code = code;
    }

    public NotesDetailsEvent(int code, int posion) {
        this.code = code;
        this.posion = posion;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    public int getPosion() {
        return posion;
    }

    public String getMessage() {
        return Message;
    }

    public void setMsg(String msg) {
        this.Message = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
