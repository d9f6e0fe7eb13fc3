/*
 * Fetches the customer's info by posting a new ReqCustomerBean as the Customer action.
 */
package api;

import com.velreza.auction.bean.req.ReqCustomerBean;

import base.PickerItem;
import callback.ResponseCallback;

public class CustomerRequest {

    public static <T extends PickerItem> void getCustomerInfo(ResponseCallback<T> callback) {
        ApiClient.request("Customer", new ReqCustomerBean(), callback);
    }
}
