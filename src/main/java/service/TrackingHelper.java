package service;

import com.velreza.auction.bean.rsp.RspPushMsgAndRecommendImgPVLogBean;

import java.util.HashMap;

import api.ApiClient;
import callback.ResponseCallback;

/**
 * Reports to the older API that a screen was opened from a push message or a recommended image,
 * with the params that came with it.
 */
public class TrackingHelper {

    public static void track(String params, ResponseCallback<RspPushMsgAndRecommendImgPVLogBean> callback) {
        HashMap<String, String> body = new HashMap<String, String>();
        body.put("params", params);
        ApiClient.request("PushMsgAndRecommendImgPVLog", body, callback != null ? callback
                : new ResponseCallback<RspPushMsgAndRecommendImgPVLogBean>() {
        });
    }
}
