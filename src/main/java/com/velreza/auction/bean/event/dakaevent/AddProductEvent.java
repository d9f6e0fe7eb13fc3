/*
 * Bundles the data for a product being added. A status code is given at construction. Category,
 * theme, auction, zone, manager, freight, cover-image and description values are filled in
 * afterwards through setters. The constructor sets only code, so a receiver sees null strings and
 * a zero img_cover for anything the sender left unset. Message is public and has two writers,
 * setMessage and setMsg.
 */
package com.velreza.auction.bean.event.dakaevent;

public class AddProductEvent {
    /**
     * 状态码
     */
    public int code;
    private String category_code;

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    private String manager_name;
    private String category_name;
    /**
     * setMessage and setMsg both assign this same field, so whichever runs last decides the text
     * read by getMessage.
     */
    public String Message;
    private String auction_id;
    private String theme_name;

    public int getImg_cover() {
        return img_cover;
    }

    public void setImg_cover(int img_cover) {
        this.img_cover = img_cover;
    }

    /**
     * Stored as an int, unlike the other fields, which are Strings; it reads 0 until setImg_cover
     * is called.
     */
    private int img_cover;
    private String theme_id;

    public String getFreight_num() {
        return freight_num;
    }

    public void setFreight_num(String freight_num) {
        this.freight_num = freight_num;
    }

    /**
     * 运费

     */
    private String  freight_num;

    public String getManager_photo() {
        return manager_photo;
    }

    public void setManager_photo(String manager_photo) {
        this.manager_photo = manager_photo;
    }

    private String manager_photo;
    public String getStrServiceName() {
        return strServiceName;
    }

    public void setStrServiceName(String strServiceName) {
        this.strServiceName = strServiceName;
    }

    public String getStrServiceId() {
        return strServiceId;
    }

    public void setStrServiceId(String strServiceId) {
        this.strServiceId = strServiceId;
    }

    /**
     * 专区名字
     */
    private String strServiceName;
    /**
     * 专区id
     */
    private String strServiceId;
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    /**
     * 商品描述
     */
    private String description;
    public String getCategory_name() {
        return category_name;
    }
    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
    public String getCategory_code() {
        return category_code;
    }
    public void setCategory_code(String category_name) {
        this.category_code = category_name;
    }
    public String getTheme_name() {
        return theme_name;
    }
    public void setTheme_name(String theme_name) {
        this.theme_name = theme_name;
    }
    public void setMessage(String message) {
        this.Message = message;
    }
    public String getTheme_id() {
        return theme_id;
    }
    public void setTheme_id(String theme_id) {
        this.theme_id = theme_id;
    }
    public String getAuction_id() {
        return auction_id;
    }
    public void setAuction_id(String auction_id) {
        this.auction_id = auction_id;
    }
    /**
     * Only code is set here; every other field keeps its Java default (null or 0) until its setter
     * runs.
     */
    public AddProductEvent(int code) {
        this.code = code;
    }
    public String getMessage() {
        return Message;
    }
    public void setMsg(String msg) {
        this.Message = msg;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public int getCode() {
        return code;
    }
}
