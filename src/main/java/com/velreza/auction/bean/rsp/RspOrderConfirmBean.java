/*
 * Response confirming an order, with payable price, shipping, reductions, credits used and a
 * result flag.
 */
package com.velreza.auction.bean.rsp;

import base.PickerItem;

public class RspOrderConfirmBean extends PickerItem {
	
	
	public double payPrice;
	public double shipping;
	public double totalIkanPrice;
	public double totalPromotionReduce;
	public double totalVIPReduce;
	public int useCredits;		
	public boolean result;		     
}
