package cache;

import android.content.Context;

/**
 * The system cache folder settings shows and clears.
 */
public class CacheDirs {

    public static String getCacheDirPath(Context context) {
        return CacheDirUtils.getCacheDirPath(context);
    }
}
