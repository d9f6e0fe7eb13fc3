/*
 * JsonBody payload that carries a single integer album id, which is zero when never set.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqAlbumDetailBean extends JsonBody {

    // 专辑id
    public int albumId;
}
