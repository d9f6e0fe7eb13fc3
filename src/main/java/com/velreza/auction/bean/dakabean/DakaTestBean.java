/*
 * Wraps a public String-to-String map on a BaseBean; the map is null until assigned.
 */
package com.velreza.auction.bean.dakabean;

import common.BaseBean;

import java.util.Map;

public class DakaTestBean extends BaseBean{
    public Map<String,String> params;
}
