package com.velreza.auction.bean.req;

import api.JsonBody;

// 查询宝宝信息
public class ReqBabyQueryBean extends JsonBody {
}
