/*
 * Response to committing an email change: a result flag and a validate status code.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

public class RspEmailCommitBean extends PickerItem {

    public boolean result;
    public int validate;
}
