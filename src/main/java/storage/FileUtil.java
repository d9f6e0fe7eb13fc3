package storage;

import android.content.Context;

import cache.CacheDirUtils;

/**
 * Paths for files the app writes.
 */
public class FileUtil {

    /** The cache folder, e.g. for compressed copies of images before upload. */
    public static String getCacheDir(Context context) {
        return CacheDirUtils.getCacheDirPath(context);
    }
}
