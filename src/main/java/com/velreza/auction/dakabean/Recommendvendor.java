/*
 * Serializable holder of four String fields for one entry of FeatureData.recommendvendor, all null
 * until set.
 */
package com.velreza.auction.dakabean;

import java.io.Serializable;

public class Recommendvendor implements Serializable{

    public String logo;
    public String short_name;
    public String id;
    public String last_artwork;
}
