package com.velreza.auction.bean.req;

import dj.a_2;

// 查询宝宝信息
public class ReqBabyQueryBean extends a_2 {
}
