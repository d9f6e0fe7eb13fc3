package storage;

import android.content.Context;
import android.os.StatFs;

import java.io.File;

/**
 * Free and total space, in MB, of the storage that holds the app's files (external when
 * present).
 */
public class StorageUtils {

    private static StatFs stat(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new StatFs(dir.getPath());
    }

    public static float getFreeSize(Context context) {
        return stat(context).getAvailableBytes() / 1024f / 1024f;
    }

    public static float getTotalSize(Context context) {
        return stat(context).getTotalBytes() / 1024f / 1024f;
    }
}
