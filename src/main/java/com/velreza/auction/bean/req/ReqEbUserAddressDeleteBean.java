/*
 * JsonBody payload naming one address by its integer addressId, zero when unset.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqEbUserAddressDeleteBean extends JsonBody {

    public int addressId;   // 地址ID
}
