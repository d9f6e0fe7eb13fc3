/*
 * Fetches one order's details: the id goes into a ReqOrderDetailBean, and ApiClient sends it as
 * the OrderDetail action, answering through the callback.
 */
package orderapi;

import com.velreza.auction.bean.req.ReqOrderDetailBean;

import api.ApiClient;
import base.PickerItem;
import callback.ResponseCallback;

public class OrderApi {

    public static <T extends PickerItem> void fetchOrderDetail(long orderId, ResponseCallback<T> callback) {
        ReqOrderDetailBean bean = new ReqOrderDetailBean();
        bean.orderId = orderId;
        ApiClient.request("OrderDetail", bean, callback);
    }
}
