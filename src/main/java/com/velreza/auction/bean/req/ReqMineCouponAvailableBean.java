package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqMineCouponAvailableBean extends JsonBody {
    /**
     * Being an int, type always carries a value. Left unset it is 0, the 可领取 code.
     */
    public int type;  // 	0 可领取,1 可用 2 不可用 ,不传type是所有可领取优惠券，传type是筛选可用,不可用优惠券
}
