/*
 * Holds an id, content and title as public fields without accessors.
 */
package com.velreza.auction.bean.dakabean;

import java.io.Serializable;

public class DakaPushMsgBean implements Serializable {

    public int id;
    public String content;
    public String title;
}
