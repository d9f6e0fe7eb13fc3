package com.velreza.auction.bean.address;

/**
 * A province, city or county of the bundled address list: its id and name.
 */
public class NamedArea extends Area {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
