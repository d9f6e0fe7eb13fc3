package cache;

import android.content.Context;

import java.io.File;

/**
 * The app's cache folder: external cache when there is one, else the internal one. Holds the
 * splash image, share QR codes and camera shots.
 */
public class CacheDirUtils {

    private static String cacheDirPath;

    public static void init(Context context) {
        cacheDirPath = resolve(context);
    }

    private static String resolve(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    public static String getCacheDirPath(Context context) {
        if (cacheDirPath == null) {
            init(context.getApplicationContext());
        }
        return cacheDirPath;
    }

    public static String getCacheDirectory(Context context) {
        return getCacheDirPath(context);
    }

    public static String getCachePath(Context context) {
        return getCacheDirPath(context);
    }

    /** A new file in the cache folder for a camera shot. */
    public static File getCameraFile(Context context) {
        File dir = new File(getCacheDirPath(context));
        dir.mkdirs();
        return new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
    }

    /** Deletes everything in the cache folder; the folder stays. */
    public static void clearCache(Context context) {
        deleteContents(new File(getCacheDirPath(context)));
    }

    static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
