package com.velreza.auction.bean.req;

import dj.a_2;

/**
 * albumId is a primitive int, so an unset id reads as 0 rather than absent.
 */
public class ReqAlbumDetailBean extends a_2 {

    // 专辑id
    public int albumId;
}
