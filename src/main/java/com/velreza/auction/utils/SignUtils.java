/*
 * Instance wrapper that hashes text through SignUtil.sign.
 */
package com.velreza.auction.utils;

public class SignUtils {

    public String sign(String text) {
        return SignUtil.sign(text);
    }
}
