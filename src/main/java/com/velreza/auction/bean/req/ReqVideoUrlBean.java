/*
 * JsonBody payload with album and video ids that both start at zero, plus consumeCode and sign
 * strings that stay null if unset.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqVideoUrlBean extends JsonBody {
    public int aid = 0;  // 	专辑id
    public int vid = 0;  // 	视频id
    public String consumeCode;  // 	使用优惠券时消费码
    public String sign;  // 	微信分享签名
}
