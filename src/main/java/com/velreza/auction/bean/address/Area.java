/*
 * Empty Serializable type that declares no fields or methods of its own.
 */
package com.velreza.auction.bean.address;

import java.io.Serializable;

public class Area implements Serializable
{
}
