/*
 * Sends local image files to the server in one multipart request per call and turns the reply into
 * per-path lists. uploadFilesToList does the work; uploadFiles wraps it to add a map from path to
 * key. Every request handle is kept in running so that cancelAll can stop pending uploads, and
 * handles stay there until cancelAll clears the list. One shared instance serves all callers.
 */
package app.oss;

import com.velreza.auction.bean.UploadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.JsonBody;
import app.http.ApiClient;
import app.http.ApiRequest;
import app.http.RequestCanceller;
import base.PickerItem;
import callback.HttpCallback;

/**
 * Uploads picked images. No OSS service is at hand, so the files go in one multipart request
 * through ApiClient.uploadImages to the API host, whose reply lists the stored key of each file
 * part in order: {"status": "ok", "data": [{"image": key}, ...]}. The keys stand for the images'
 * urls. type (1 product, 2 evaluation images) does not change the request.
 */
public class OssUploader {
    private static final OssUploader instance = new OssUploader();
    /**
     * Handles of sent uploads; one is added per upload, and the list is emptied only by cancelAll.
     */
    private final List<RequestCanceller> running = new ArrayList<RequestCanceller>();

    public static OssUploader getInstance() {
        return instance;
    }

    public void uploadFiles(int type, List<String> paths, final UploadMapCallback callback) {
        uploadFilesToList(type, paths, new UploadCallback() {
            @Override
            public void onUploaded(List<String> urls, List<String> errors, List<String> localPaths) {
                // Built from the paired lists, so urls.get(i) belongs to localPaths.get(i); failed
                // paths are absent from the map.
                HashMap<String, String> localMap = new HashMap<String, String>();
                for (int i = 0; i < urls.size(); i++) {
                    localMap.put(localPaths.get(i), urls.get(i));
                }
                callback.onUploaded(urls, errors, localMap);
            }
        });
    }

    public void uploadFilesToList(int type, final List<String> paths, final UploadCallback callback) {
        // An empty path list is answered at once with three empty lists, and no request is sent.
        if (paths.isEmpty()) {
            callback.onUploaded(new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
            return;
        }
        List<UploadFile> files = new ArrayList<UploadFile>();
        for (int i = 0; i < paths.size(); i++) {
            // Parts are named file0, file1 and so on in path order, which is the order the reply's
            // keys are matched in.
            files.add(new UploadFile("file" + i, new File(paths.get(i)).getName(), paths.get(i)));
        }
        ApiRequest<JsonBody> request = new ApiRequest<JsonBody>();
        // The body is an empty JsonBody, so only the file parts carry data; the reply is parsed as
        // UploadResult.
        request.setBody(new JsonBody()).setResponseClass(UploadResult.class);
        running.add(ApiClient.uploadImages(request, files, new HttpCallback<UploadResult>() {
            @Override
            public void onSuccess(UploadResult result) {
                List<String> urls = new ArrayList<String>();
                List<String> errors = new ArrayList<String>();
                List<String> localPaths = new ArrayList<String>();
                for (int i = 0; i < paths.size(); i++) {
                    // Keys are matched to paths by position; when data is missing or shorter than
                    // the path list, the remaining paths count as errors, e.g. three paths and two
                    // keys make the third path an error.
                    if (result.data != null && i < result.data.size()) {
                        urls.add(result.data.get(i).image);
                        localPaths.add(paths.get(i));
                    } else {
                        errors.add(paths.get(i));
                    }
                }
                callback.onUploaded(urls, errors, localPaths);
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure every path is reported as an error and no keys are given.
                callback.onUploaded(new ArrayList<String>(), new ArrayList<String>(paths), new ArrayList<String>());
            }

            @Override
            public void onNoNetwork() {
                // Having no network is handled like any other failure.
                onFailure(-1, null);
            }
        }));
    }

    public void cancelAll() {
        for (RequestCanceller canceller : running) {
            // A null handle, if uploadImages returned one, is skipped.
            if (canceller != null) {
                canceller.cancel();
            }
        }
        running.clear();
    }

    public static class UploadResult extends PickerItem {
        public List<Image> data;

        public static class Image {
            public String image;
        }
    }
}
