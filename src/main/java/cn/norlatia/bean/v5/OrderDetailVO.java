package cn.norlatia.bean.v5;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable line of an order: product image, name, gift flag, colour, size, unit price and
 * amount, plus the detail id. Only the comment text and score have setters, so these two carry the
 * user's review input. updateLocalFiles starts as an empty list and is changed through the list
 * its getter returns.
 */
public class OrderDetailVO implements Serializable {

    private String imageSrc;
    private String productName;
    private boolean gift;
    private String color;
    private String size;
    private double price;
    private int amount;
    private ArrayList<String> updateLocalFiles = new ArrayList<>();
    /**
     * An Integer, not an int, so it may be null. Unboxing a null value to int throws a
     * NullPointerException.
     */
    private Integer productCode;
    private int orderDetailId;
    private String commentContent;
    private float score2Submit;

    public String getImageSrc() {
        return imageSrc;
    }

    public String getProductName() {
        return productName;
    }

    public boolean isGift() {
        return gift;
    }

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    public double getPrice() {
        return price;
    }

    public int getAmount() {
        return amount;
    }

    public ArrayList<String> getUpdateLocalFiles() {
        return updateLocalFiles;
    }

    public Integer getProductCode() {
        return productCode;
    }

    public int getOrderDetailId() {
        return orderDetailId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public float getScore2Submit() {
        return score2Submit;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setScore2Submit(float score2Submit) {
        this.score2Submit = score2Submit;
    }
}
