/*
 * Serializable pair of title and url Strings, both null until set.
 */
package com.velreza.auction.dakabean;

import java.io.Serializable;

public class News implements Serializable{
    public String title;
    public String url;
}
