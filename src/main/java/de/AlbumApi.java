/*
 * Requests an album's details by putting the album id in a request bean, which is sent under the
 * AlbumDetail name. The callback receives the response in the PickerItem type the caller picks.
 */
package de;

import com.velreza.auction.bean.req.ReqAlbumDetailBean;

import api.ApiClient;
import base.PickerItem;
import callback.ResponseCallback;

public class AlbumApi {

    public static <T extends PickerItem> void getAlbumDetail(int albumId, ResponseCallback<T> callback) {
        ReqAlbumDetailBean bean = new ReqAlbumDetailBean();
        bean.albumId = albumId;
        ApiClient.request("AlbumDetail", bean, callback);
    }
}
