/*
 * Groups five lists, of Slider, Auction, Product, Recommendvendor and News entries, into one
 * Serializable PickerItem; each list stays null until assigned.
 */
package com.velreza.auction.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class FeatureData extends PickerItem implements Serializable {
    public List<Slider> slider;
    public List<Auction> auction;
    public List<Product> product;
    public List<Recommendvendor> recommendvendor;
    public List<News> news;
}
