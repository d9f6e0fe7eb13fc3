/*
 * Covers the older API's phone checks. Each method fills one request bean with its arguments and
 * sends it through ApiClient under a fixed request name: PhoneValidateNum, ValidatePhone,
 * PhoneUnBinding or IsValidatePhone. The response goes to the caller's callback, typed as any
 * PickerItem. The type argument is passed through unchanged, and validateNum carries the code for
 * the check and unbind requests.
 */
package de;

import com.velreza.auction.bean.req.ReqIsValidatePhoneBean;
import com.velreza.auction.bean.req.ReqPhoneUnBindingBean;
import com.velreza.auction.bean.req.ReqPhoneValidateNumBean;
import com.velreza.auction.bean.req.ReqValidatePhoneBean;

import api.ApiClient;
import base.PickerItem;
import callback.ResponseCallback;

/**
 * Phone validation of the older API: sending a code, checking it, unbinding the phone, and asking
 * whether the phone is validated.
 */
public class PhoneApi {

    public static <T extends PickerItem> void sendPhoneCode(String phone, int type, ResponseCallback<T> callback) {
        ReqPhoneValidateNumBean bean = new ReqPhoneValidateNumBean();
        bean.phone = phone;
        bean.type = type;
        ApiClient.request("PhoneValidateNum", bean, callback);
    }

    public static <T extends PickerItem> void checkPhoneCode(String phone, String validateNum, int type, ResponseCallback<T> callback) {
        ReqValidatePhoneBean bean = new ReqValidatePhoneBean();
        bean.phone = phone;
        bean.validateNum = validateNum;
        bean.type = type;
        ApiClient.request("ValidatePhone", bean, callback);
    }

    public static <T extends PickerItem> void unbindPhone(String phone, String validateNum, int type, ResponseCallback<T> callback) {
        ReqPhoneUnBindingBean bean = new ReqPhoneUnBindingBean();
        bean.phone = phone;
        bean.validateNum = validateNum;
        bean.type = type;
        ApiClient.request("PhoneUnBinding", bean, callback);
    }

    /**
     * Only the phone number is sent, with no code or type.
     */
    public static <T extends PickerItem> void checkPhoneValidate(String phone, ResponseCallback<T> callback) {
        ReqIsValidatePhoneBean bean = new ReqIsValidatePhoneBean();
        bean.phone = phone;
        ApiClient.request("IsValidatePhone", bean, callback);
    }
}
