/*
 * Serializable holder of seven String fields for one element of FeatureData.slider, all null until
 * set.
 */
package com.velreza.auction.dakabean;

import java.io.Serializable;

public class Slider implements Serializable{
    public String theme;
    public String type;
    public String src;
    public String url;
    public String alt;
    public String auction_id;
    public String id;
}
