package app.oss;

import java.util.List;

/**
 * Result of OssUploader.uploadFilesToList: urls.get(i) is the uploaded key of localPaths.get(i);
 * errors holds the local paths that were not uploaded.
 */
public interface UploadCallback {
    void onUploaded(List<String> urls, List<String> errors, List<String> localPaths);
}
