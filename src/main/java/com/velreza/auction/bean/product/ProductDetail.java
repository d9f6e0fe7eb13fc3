/*
 * Serializable holder for a product's detail image list and two parameter strings, set once in the
 * constructor and only read afterwards. The list is stored and returned as given, so the caller
 * and any reader share one list object.
 */
package com.velreza.auction.bean.product;

import java.io.Serializable;
import java.util.List;

public class ProductDetail implements Serializable {

    private List<String> detailImgs;
    private String productParams;
    private String extendParams;

    public ProductDetail(List<String> detailImgs, String productParams, String extendParams) {
        this.detailImgs = detailImgs;
        this.productParams = productParams;
        this.extendParams = extendParams;
    }

    public List<String> getDetailImgs() {
        return detailImgs;
    }

    public String getProductParams() {
        return productParams;
    }

    public String getExtendParams() {
        return extendParams;
    }
}
