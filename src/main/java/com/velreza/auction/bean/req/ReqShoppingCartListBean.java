/*
 * Declares no fields, so it carries nothing beyond JsonBody's own content.
 */
package com.velreza.auction.bean.req;

import api.JsonBody;

public class ReqShoppingCartListBean extends JsonBody {
}
