package app.oss;

import java.util.HashMap;
import java.util.List;

/**
 * Result of OssUploader.uploadFiles: the uploaded keys in upload order, the local paths that were
 * not uploaded, and each uploaded local path mapped to its key.
 */
public interface UploadMapCallback {
    void onUploaded(List<String> urls, List<String> errors, HashMap<String, String> localMap);
}
