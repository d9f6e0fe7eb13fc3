/*
 * Holds string key constants and a blank check that treats only spaces as blank.
 */
package share;

import android.text.TextUtils;

public class StringUtils {

    public static final String SCHEME_HTTP = "http";

    public static final String KEY_URI = "uri";
    public static final String KEY_PAGE_TYPE = "pageType";
    public static final String KEY_LOCATION = "location";

    /**
     * Null, empty or spaces-only input gives true; tabs and newlines are kept, so "\t" gives
     * false.
     */
    public static boolean isBlank(String str) {
        return TextUtils.isEmpty(str) || TextUtils.isEmpty(str.replaceAll(" ", ""));
    }

}
