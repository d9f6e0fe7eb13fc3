/*
 * Serializable holder of two int fields, out and first, both defaulting to 0.
 */
package com.velreza.auction.dakabean;

import java.io.Serializable;

public class Canpai implements Serializable {
    public int out;
    public int first;
}
