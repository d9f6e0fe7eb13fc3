/*
 * Carries a status code together with a theme id and a theme-auction id, all supplied by the one
 * constructor. The ids can be replaced later through their setters. The message text is added
 * afterwards.
 */
package com.velreza.auction.bean.event.dakaevent;

public class ProductPreviewEvent {
    /**
     * 状态码
     */
    public int code;
    private String theme_id;
    public String Message;
    private String theme_auction_id;

    /**
     * Message is not a constructor argument, so it starts as null.
     */
    public ProductPreviewEvent(int code,String theme_id,String theme_auction_id) {
        this.code = code;
        this.theme_id = theme_id;
        this.theme_auction_id = theme_auction_id;
    }
    /**
     * Writes the same Message field as setMsg, so either method works and the later call wins.
     */
    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getTheme_id() {
        return theme_id;
    }

    public void setTheme_id(String theme_id) {
        this.theme_id = theme_id;
    }

    public String getTheme_auction_id() {
        return theme_auction_id;
    }

    public void setTheme_auction_id(String theme_auction_id) {
        this.theme_auction_id = theme_auction_id;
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
