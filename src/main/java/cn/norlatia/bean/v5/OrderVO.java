package cn.norlatia.bean.v5;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable order bean: id, status code and name, date, shipping company and logistics text,
 * the price parts, the delivery address, the pay type and the list of order lines. Only the status
 * code and status name have setters, so these two can change after the bean is filled while the
 * rest stay as read.
 */
public class OrderVO implements Serializable {

    private int orderId;
    /**
     * An Integer, so the status can be null. A caller that unboxes it to int gets a
     * NullPointerException when it is missing.
     */
    private Integer orderStatus;
    private String statusName;
    private String orderDate;
    private String expressCompany;
    private String expLogistics;
    /**
     * The money fields are independent doubles. No method here derives payPrice from the total,
     * the reductions, shipping or credits.
     */
    private double totalPrice;
    private double vipReduceFee;
    private double couponReduceFee;
    private double promotionReduceFee;
    private double shipping;
    private double creditsPrice;
    private double payPrice;
    private UserAddressVO address;
    private int payType;
    private List<OrderDetailVO> orderDetails;

    public int getOrderId() {
        return orderId;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getExpLogistics() {
        return expLogistics;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getVipReduceFee() {
        return vipReduceFee;
    }

    public double getCouponReduceFee() {
        return couponReduceFee;
    }

    public double getPromotionReduceFee() {
        return promotionReduceFee;
    }

    public double getShipping() {
        return shipping;
    }

    public double getCreditsPrice() {
        return creditsPrice;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public UserAddressVO getAddress() {
        return address;
    }

    public int getPayType() {
        return payType;
    }

    public List<OrderDetailVO> getOrderDetails() {
        return orderDetails;
    }
}
