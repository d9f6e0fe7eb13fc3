/*
 * PickerItem grouping one user's jpb, wallet_info, canpai list, base_info and order records; each
 * part is null until set.
 */
package com.velreza.auction.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class UserData extends PickerItem implements Serializable {
    public DakaJpb jpb;
    public DakaWallet wallet_info;
    public List<Canpai> canpai;
    public DakaUser base_info;
    public DakaOrder order;
}
