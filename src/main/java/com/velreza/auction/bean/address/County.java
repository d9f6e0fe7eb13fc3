/*
 * A county entry; it adds nothing to the id and name that NamedArea holds.
 */
package com.velreza.auction.bean.address;

public class County extends NamedArea {
}
