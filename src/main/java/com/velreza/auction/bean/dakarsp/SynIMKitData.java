/*
 * Holds one entry of a product's imkit list in SynRoomData, with text fields for amount, role,
 * type, content and lot and the int fields stat and next_current. Unlike the reply beans it does
 * not extend PickerItem. Every field except next_current has a setter, so entries can be built or
 * edited in code.
 */
package com.velreza.auction.bean.dakarsp;

import java.io.Serializable;

public class SynIMKitData implements Serializable {

    /**
     * This and current_amount are separate text fields with separate setters, so nothing here
     * keeps them in step.
     */
    private String current_amount_literal;
    private String role;
    private int stat;
    private String type;
    private String current_amount;
    private String content;
    private String lot;
    /**
     * Has no setter, so it keeps whatever value the object was filled with, or 0.
     */
    private int next_current;

    public void setCurrent_amount_literal(String current_amount_literal) {
        this.current_amount_literal = current_amount_literal;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getStat() {
        return stat;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCurrent_amount() {
        return current_amount;
    }

    public void setCurrent_amount(String current_amount) {
        this.current_amount = current_amount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLot() {
        return lot;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public int getNext_current() {
        return next_current;
    }

    public String getCurrent_amount_literal() {
        return current_amount_literal;
    }

    public String getRole() {
        return role;
    }

    public String getContent() {
        return content;
    }
}
