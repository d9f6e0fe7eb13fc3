/*
 * Handles comments in two steps. uploadImages sends every picked image through OssUploader and
 * returns, per image, its product code and url. The caller then builds CommentCommitVO entries and
 * posts them with saveComment through ApiClient.request.
 */
package api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velreza.auction.bean.CommentBean;
import com.velreza.auction.bean.req.ReqCommentCommitBean;
import com.velreza.auction.bean.rsp.RspFileUploadBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.oss.OssUploader;
import app.oss.UploadCallback;
import base.PickerItem;
import callback.ResponseCallback;
import cn.norlatia.bean.v5.CommentCommitVO;

/**
 * Order comments of the older API: the images are uploaded first, then the comment carries their
 * urls.
 */
public class CommentApi {

    /**
     * Uploads every image of beans and answers with one FileDesc (product code, url) per image.
     */
    public static void uploadImages(long orderId, List<CommentBean> beans, final ResponseCallback<RspFileUploadBean> callback) {
        final List<String> paths = new ArrayList<String>();
        // Maps each local path to its bean's product code so that results, which come back by
        // path, can be matched; a path listed under two beans keeps the later bean's code.
        final HashMap<String, Integer> productCodes = new HashMap<String, Integer>();
        for (CommentBean bean : beans) {
            for (String path : bean.getFiles()) {
                paths.add(path);
                productCodes.put(path, bean.getProductCode());
            }
        }
        // onStart is signalled before the upload begins; the outcome comes later from the upload
        // callback below.
        callback.onStart();
        // Type 2 is the evaluation-image kind, which does not change the request.
        OssUploader.getInstance().uploadFilesToList(2, paths, new UploadCallback() {
            @Override
            public void onUploaded(List<String> urls, List<String> errors, List<String> localPaths) {
                // Any failed image fails the whole batch with code -1 and no message, so partial
                // uploads are never reported as success.
                if (!errors.isEmpty()) {
                    callback.onFailure(-1, null);
                    return;
                }
                JsonArray content = new JsonArray();
                for (int i = 0; i < urls.size(); i++) {
                    JsonObject desc = new JsonObject();
                    // Results are matched by local path, not by bean order, e.g. localPaths a.jpg
                    // and b.jpg from product codes 11 and 12 give productCode 11 with the first
                    // url.
                    desc.addProperty("productCode", productCodes.get(localPaths.get(i)));
                    desc.addProperty("imageUrl", urls.get(i));
                    content.add(desc);
                }
                JsonObject reply = new JsonObject();
                reply.add("content", content);
                // The reply is built as {"content":[...]} and read by Gson into RspFileUploadBean.
                callback.onSuccess(new Gson().fromJson(reply, RspFileUploadBean.class));
            }
        });
    }

    public static <T extends PickerItem> void saveComment(long orderId, List<CommentCommitVO> comments, ResponseCallback<T> callback) {
        ReqCommentCommitBean bean = new ReqCommentCommitBean();
        bean.orderId = orderId;
        bean.commentCommitVOs = comments;
        // Posted as the CommentCommit action; ApiClient.request sends the comment list field as
        // its JSON text.
        ApiClient.request("CommentCommit", bean, callback);
    }
}
