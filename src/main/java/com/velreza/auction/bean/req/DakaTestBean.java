package com.velreza.auction.bean.req;

import dj.a_2;

import java.util.Map;

public class DakaTestBean extends a_2 {

    /**
     * Left null until assigned. Both the keys and the values of the map are strings.
     */
    public Map<String,String> params;
}
