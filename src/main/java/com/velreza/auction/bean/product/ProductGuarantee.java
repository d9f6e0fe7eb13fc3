/*
 * Serializable pair of string lists, image entries and text entries, fixed in the constructor;
 * each getter returns the same list object that was passed in.
 */
package com.velreza.auction.bean.product;

import java.io.Serializable;
import java.util.List;

public class ProductGuarantee implements Serializable {

    private List<String> imageVOs;
    private List<String> textVOs;

    public ProductGuarantee(List<String> imageVOs, List<String> textVOs) {
        this.imageVOs = imageVOs;
        this.textVOs = textVOs;
    }

    public List<String> getImageVOs() {
        return imageVOs;
    }

    public List<String> getTextVOs() {
        return textVOs;
    }
}
