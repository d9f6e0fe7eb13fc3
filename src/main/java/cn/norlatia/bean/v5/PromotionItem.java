/*
 * Holds one promotion item's identity, prices and gift choices, filled through the seven-argument
 * constructor or through setters. No method computes anything: prices are stored as given, and
 * gift references are kept without copying.
 */
package cn.norlatia.bean.v5;

import java.util.List;

//促销项目

public class PromotionItem {
	/**
	 * 促销项目ID
	 */
	private int promotionItemId;
	/**
	 * 促销名称
	 */
	private String promotionItemName;
	/**
	 * 标准价
	 */
	private double standardPrice;
	/**
	 * 降价
	 */
	private double reducePrice;
	/**
	 * 可选的赠品
	 */
	private List<GiftItem> optionalGifts;
	/**
	 * 赠品
	 */
	private GiftItem gitf;

	/**
	 * 促销项目是否为多选，false代表单选
	 */
	private boolean isOptional;

	public int getPromotionItemId() {
		return promotionItemId;
	}

	public void setPromotionItemId(int promotionItemId) {
		this.promotionItemId = promotionItemId;
	}

	public String getPromotionItemName() {
		return promotionItemName;
	}

	public void setPromotionItemName(String promotionItemName) {
		this.promotionItemName = promotionItemName;
	}

	public double getStandardPrice() {
		return standardPrice;
	}

	public void setStandardPrice(double standardPrice) {
		this.standardPrice = standardPrice;
	}

	public double getReducePrice() {
		return reducePrice;
	}

	public void setReducePrice(double reducePrice) {
		this.reducePrice = reducePrice;
	}

	public List<GiftItem> getOptionalGifts() {
		return optionalGifts;
	}

	public void setOptionalGifts(List<GiftItem> optionalGifts) {
		this.optionalGifts = optionalGifts;
	}

	public GiftItem getGitf() {
		return gitf;
	}

	public void setGitf(GiftItem gitf) {
		this.gitf = gitf;
	}

	/**
	 * The field is named isOptional, but its accessors follow the bean pattern for a boolean
	 * property named optional, so tools that use bean naming see optional, not isOptional.
	 */
	public boolean isOptional() {
		return isOptional;
	}

	public void setOptional(boolean isOptional) {
		this.isOptional = isOptional;
	}

	/**
	 * Keeps the caller's optionalGifts list by reference, so later changes to that list show
	 * through getOptionalGifts; the primitive parameters cannot be null, but the name, list and
	 * gift may be.
	 */
	public PromotionItem(int promotionItemId, String promotionItemName,
			double standardPrice, double reducePrice,
			List<GiftItem> optionalGifts, GiftItem gitf, boolean isOptional) {
		super();
		this.promotionItemId = promotionItemId;
		this.promotionItemName = promotionItemName;
		this.standardPrice = standardPrice;
		this.reducePrice = reducePrice;
		this.optionalGifts = optionalGifts;
		this.gitf = gitf;
		this.isOptional = isOptional;
	}

	/**
	 * Leaves the id at 0, both prices at 0.0, isOptional false and the references null.
	 */
	public PromotionItem() {
		super();
	}
}
