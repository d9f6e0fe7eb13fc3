/*
 * Holds process-wide static settings, fixed page sizes and server result code strings. The
 * non-final fields start at Java defaults (null, false, 0) unless given a value here, so readers
 * must cope with those until other code assigns them. The fields are plain statics with no locking
 * or volatile, so every caller in the process shares one copy.
 */
package app.core;

public class AppConstants {

    public static String baseUrl;
    public static String apiHost;
    public static boolean ready;
    public static double ratio;

    /**
     * Both sizes are compile-time constants, so callers have the values inlined when compiled;
     * changing them needs those callers rebuilt.
     */
    public static final int PAGE_SIZE_SMALL = 90;
    public static final int PAGE_SIZE_LARGE = 900;

    public static String appName;
    public static int versionCode;
    public static String channelName;

    public static String imageUrl;
    public static String privacyUrl;
    public static String agreementUrl;
    public static String helpUrl;
    public static String aboutUrl;
    public static String shareUrl;

    public static String wechatAppId;
    public static String qqAppId;
    public static String weiboAppId;
    public static String pushKey;
    public static String rongyunKey;

    /**
     * Counters start at zero and flags at false; being plain statics, they keep their values for
     * the life of the process.
     */
    public static int requestCount = 0;
    public static int retryCount = 0;
    public static String sessionToken = "";
    public static boolean debugMode = false;
    public static boolean paused = false;

    // Server result codes
    public interface ResultCodes {

        /**
         * Each code is a five-character string of digits compared as text, so leading zeros are
         * part of the value.
         */
        String CODE_00000 = "00000";
        String CODE_00013 = "00013";
        String CODE_00017 = "00017";
        String CODE_00018 = "00018";
        String CODE_00031 = "00031";
        String CODE_00037 = "00037";
        String CODE_00033 = "00033";
        String CODE_00027 = "00027";
        String CODE_00026 = "00026";
        String CODE_00021 = "00021";
        String CODE_00035 = "00035";
        String CODE_00036 = "00036";
        String CODE_00034 = "00034";
        String CODE_00022 = "00022";
        String CODE_00028 = "00028";
        String CODE_00029 = "00029";
        String CODE_00032 = "00032";

    }

    /**
     * Raw Class reference, so no compile-time check ties it to any type; it stays null until
     * assigned.
     */
    public static Class entryActivity;

    public static class Placeholders {
        public static final String PLACEHOLDER_1 = "";
        public static final String PLACEHOLDER_2 = "";
        public static final String PLACEHOLDER_3 = "";
        public static final String PLACEHOLDER_4 = "";
        public static final String PLACEHOLDER_5 = "";
        public static final String PLACEHOLDER_6 = "";

    }
}
