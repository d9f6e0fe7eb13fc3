/*
 * Covers the older API's email checks. Each method fills one request bean with its arguments and
 * sends it through ApiClient under a fixed request name: EmailValidate, EmailCode, BindEmail or
 * EmailCommit. The response goes to the caller's callback, typed as any PickerItem. The type
 * argument is passed through unchanged, and validateNum carries the code for the check and bind
 * requests.
 */
package de;

import com.velreza.auction.bean.req.ReqBindEmailBean;
import com.velreza.auction.bean.req.ReqEmailCodeBean;
import com.velreza.auction.bean.req.ReqEmailCommitBean;
import com.velreza.auction.bean.req.ReqEmailValidateBean;

import api.ApiClient;
import base.PickerItem;
import callback.ResponseCallback;

/**
 * Email validation of the older API: sending a code, checking it, binding the email, and asking
 * whether the email is validated.
 */
public class EmailApi {

    public static <T extends PickerItem> void sendEmailCode(String email, int type, ResponseCallback<T> callback) {
        ReqEmailValidateBean bean = new ReqEmailValidateBean();
        bean.email = email;
        bean.type = type;
        ApiClient.request("EmailValidate", bean, callback);
    }

    public static <T extends PickerItem> void checkEmailCode(String email, String validateNum, int type, ResponseCallback<T> callback) {
        ReqEmailCodeBean bean = new ReqEmailCodeBean();
        bean.email = email;
        bean.validateNum = validateNum;
        bean.type = type;
        ApiClient.request("EmailCode", bean, callback);
    }

    public static <T extends PickerItem> void bindEmail(String email, String validateNum, int type, ResponseCallback<T> callback) {
        ReqBindEmailBean bean = new ReqBindEmailBean();
        bean.email = email;
        bean.validateNum = validateNum;
        bean.type = type;
        ApiClient.request("BindEmail", bean, callback);
    }

    /**
     * Only the address is sent, with no code or type.
     */
    public static <T extends PickerItem> void checkEmailValidate(String email, ResponseCallback<T> callback) {
        ReqEmailCommitBean bean = new ReqEmailCommitBean();
        bean.email = email;
        ApiClient.request("EmailCommit", bean, callback);
    }
}
