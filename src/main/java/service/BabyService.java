/*
 * Each method fills a request bean, sends it through ApiClient.request under an action name and
 * leaves the reply to the callback, returning nothing. Callers pass the baby id as a String, which
 * is converted to a number here.
 */
package service;

import com.velreza.auction.bean.req.ReqBabyDeleteBean;
import com.velreza.auction.bean.req.ReqBabyQueryBean;
import com.velreza.auction.bean.req.ReqBabySaveBean;
import com.velreza.auction.bean.req.ReqBabyUpdateBean;

import api.ApiClient;
import base.PickerItem;
import callback.ResponseCallback;

/**
 * The user's babies, kept by the older API.
 */
public class BabyService {

    public static <T extends PickerItem> void query(ResponseCallback<T> callback) {
        ApiClient.request("BabyQuery", new ReqBabyQueryBean(), callback);
    }

    public static <T extends PickerItem> void save(String name, String birthday, int sex, ResponseCallback<T> callback) {
        ReqBabySaveBean bean = new ReqBabySaveBean();
        bean.name = name;
        bean.birthday = birthday;
        // sex is sent as the int the caller gives, with no range check.
        bean.sex = sex;
        ApiClient.request("BabySave", bean, callback);
    }

    public static <T extends PickerItem> void update(String babyId, String name, String birthday, int sex, ResponseCallback<T> callback) {
        ReqBabyUpdateBean bean = new ReqBabyUpdateBean();
        // A non-numeric babyId throws NumberFormatException here, before any request goes out, and
        // delete does the same.
        bean.babyId = Integer.valueOf(babyId);
        bean.name = name;
        bean.birthday = birthday;
        bean.sex = sex;
        ApiClient.request("BabyUpdate", bean, callback);
    }

    public static <T extends PickerItem> void delete(String babyId, ResponseCallback<T> callback) {
        ReqBabyDeleteBean bean = new ReqBabyDeleteBean();
        bean.babyId = Integer.parseInt(babyId);
        ApiClient.request("BabyDelete", bean, callback);
    }
}
