package com.velreza.auction.business.cache;

import android.net.Uri;

import java.io.File;

import config.AppConfig;

/**
 * Where a downloaded video is kept: the video folder and a file name taken from its address.
 */
public class CacheFiles {

    public static String getDestPath() {
        File dir = new File(AppConfig.videoPath);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** A hash of the whole address and its last part, e.g. ".../v720/abc.mp4" gives "<hash>_abc.mp4". */
    public static String getFileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.length() == 0) {
            name = String.valueOf(url.hashCode());
        }
        return Integer.toHexString(url.hashCode()) + "_" + name;
    }

    public static File getCacheFile(String url) {
        return new File(getDestPath(), getFileName(url));
    }
}
