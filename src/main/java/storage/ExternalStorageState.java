/*
 * True only when storage is mounted for reading and writing; read-only media counts as
 * unavailable.
 */
package storage;

import android.os.Environment;

public class ExternalStorageState {

    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
