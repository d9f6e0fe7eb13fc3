/*
 * Declares no members beyond what PickerItem gives it and only adds Serializable.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;

public class ReportTitleData extends PickerItem implements Serializable {
}
