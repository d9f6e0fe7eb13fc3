/*
 * Asks the API, under the action name "Product", for the product with the given code, and the
 * reply goes only to the callback.
 */
package service;

import com.velreza.auction.bean.req.ReqProductBean;

import api.ApiClient;
import base.PickerItem;
import callback.ResponseCallback;

public class ProductApi {

    public static <T extends PickerItem> void getProduct(int productCode, ResponseCallback<T> callback) {
        ReqProductBean bean = new ReqProductBean();
        bean.productCode = productCode;
        ApiClient.request("Product", bean, callback);
    }
}
