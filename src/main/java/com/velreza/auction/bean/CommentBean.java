/*
 * Holds a product code and a list of file strings, both fixed at construction; the list is the
 * caller's own object.
 */
package com.velreza.auction.bean;

import java.util.ArrayList;
import java.util.List;

public class CommentBean {

    private int productCode;
    private ArrayList<String> files;

    public CommentBean(int productCode, ArrayList<String> files) {
        this.productCode = productCode;
        this.files = files;
    }

    public int getProductCode() {
        return productCode;
    }

    public ArrayList<String> getFiles() {
        return files;
    }
}
