/*
 * Plain holder for a promotion's ids, item name and url, exposed through getters and setters with
 * no logic.
 */
package cn.norlatia.bean.v5;

/**
 * 商品的促销
 * 
 */
public class ProductPromotionVO {
	/**
	 * Boxed Integer, so null means unset; unboxing a null id into an int throws
	 * NullPointerException.
	 */
	private Integer promotionId;
	private String promotionItemName;
	private Integer promotionItemId;

	public Integer getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(Integer promotionId) {
		this.promotionId = promotionId;
	}

	public String getPromotionItemName() {
		return promotionItemName;
	}

	public void setPromotionItemName(String promotionItemName) {
		this.promotionItemName = promotionItemName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	private String url;

	public Integer getPromotionItemId() {
		return promotionItemId;
	}

	public void setPromotionItemId(Integer promotionItemId) {
		this.promotionItemId = promotionItemId;
	}

}
