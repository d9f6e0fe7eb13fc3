/*
 * Holds cart totals, promotions and cart items for one shopping cart. Every value is set from
 * outside through the constructor or setters, and no method derives one total from another.
 */
package cn.norlatia.bean.v5;

import java.util.List;

/**
 * 购物车
 */
public class ShoppingCartVO {

	/**
	 * Not covered by the eight-argument constructor, so it stays 0 unless setTotalCount is called.
	 */
	private int totalCount;// 总数
	/**
	 * Has package-private access, unlike the other fields, so classes in this package can read and
	 * write it without the accessors; the 0.00d initializer equals the default value.
	 */
	double totalPrice = 0.00d;
	private List<PromotionVO> promotions;// 促销
	private List<ShoppingCartItem> cartItems;// 购物项
	private double totalIkanPrice;// 原价
	private double totalPromotionReduceFee;// 促销减免
	private double totalVIPReduceFee;// VIP会员减免运费
	private double totalMarketPrice;// 共计
	private double totalReduceFee;// 减免金费

	public ShoppingCartVO() {
	}

	/**
	 * The sixth argument is totalPrice, which is out of field order: passing 1, 2, 3, 4, 5, 6
	 * after the two lists sets totalIkanPrice 1, totalPromotionReduceFee 2, totalVIPReduceFee 3,
	 * totalPrice 4, totalMarketPrice 5 and totalReduceFee 6.
	 */
	public ShoppingCartVO(List<PromotionVO> promotions,
			List<ShoppingCartItem> cartItems, double totalIkanPrice,
			double totalPromotionReduceFee, double totalVIPReduceFee,
			double totalPrice, double totalMarketPrice, double totalReduceFee) {
		super();
		this.promotions = promotions;
		this.cartItems = cartItems;
		this.totalIkanPrice = totalIkanPrice;
		this.totalPromotionReduceFee = totalPromotionReduceFee;
		this.totalVIPReduceFee = totalVIPReduceFee;
		this.totalPrice = totalPrice;
		this.totalMarketPrice = totalMarketPrice;
		this.totalReduceFee = totalReduceFee;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public List<PromotionVO> getPromotions() {
		return promotions;
	}

	public void setPromotions(List<PromotionVO> promotions) {
		this.promotions = promotions;
	}

	public List<ShoppingCartItem> getCartItems() {
		return cartItems;
	}

	public void setCartItems(List<ShoppingCartItem> cartItems) {
		this.cartItems = cartItems;
	}

	public double getTotalIkanPrice() {
		return totalIkanPrice;
	}

	public void setTotalIkanPrice(double totalIkanPrice) {
		this.totalIkanPrice = totalIkanPrice;
	}

	public double getTotalPromotionReduceFee() {
		return totalPromotionReduceFee;
	}

	public void setTotalPromotionReduceFee(double totalPromotionReduceFee) {
		this.totalPromotionReduceFee = totalPromotionReduceFee;
	}

	public double getTotalVIPReduceFee() {
		return totalVIPReduceFee;
	}

	public void setTotalVIPReduceFee(double totalVIPReduceFee) {
		this.totalVIPReduceFee = totalVIPReduceFee;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public double getTotalMarketPrice() {
		return totalMarketPrice;
	}

	public void setTotalMarketPrice(double totalMarketPrice) {
		this.totalMarketPrice = totalMarketPrice;
	}

	public double getTotalReduceFee() {
		return totalReduceFee;
	}

	public void setTotalReduceFee(double totalReduceFee) {
		this.totalReduceFee = totalReduceFee;
	}

}
