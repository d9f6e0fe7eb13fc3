/*
 * Pairs a status code with a CountBean from EvaluateCentreData. Both are handed over at
 * construction and read back through getCode and getCountBean.
 */
package com.velreza.auction.bean.event.dakaevent;

import com.velreza.auction.bean.dakabean.EvaluateCentreData;

public class EvaluateMsgEvent {
    /**
     * 状态码
     */
    public int code;
    /**
     * 提示信息
     */
    public String Message;
    /**
     * No constructor argument or setter fills this field, so getNumber returns 0 unless the public
     * field is written directly.
     */
    public int number;

    public EvaluateCentreData.DataBean.CountBean getCountBean() {
        return mCountBean;
    }

    public EvaluateCentreData.DataBean.CountBean mCountBean;
    public EvaluateMsgEvent(int code, EvaluateCentreData.DataBean.CountBean countBean) {
        this.code = code;
        this.mCountBean = countBean;
    }

    public int getNumber() {
        return number;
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
