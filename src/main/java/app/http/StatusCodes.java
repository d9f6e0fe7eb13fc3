/*
 * Integer code constants, each holding the number in its own name, plus a helper that renders a
 * code as text. toStringOrEmpty turns CODE_0 into an empty string and any other value into its
 * decimal text, e.g. 57 gives "57" and 0 gives "".
 */
package app.http;

public class StatusCodes {
    public static final int CODE_57 = 57;
    public static final int CODE_18 = 18;
    public static final int CODE_39 = 39;
    public static final int CODE_23 = 23;
    public static final int CODE_58 = 58;
    public static final int CODE_24 = 24;
    public static final int CODE_21 = 21;
    public static final int CODE_46 = 46;
    public static final int CODE_38 = 38;
    public static final int CODE_28 = 28;
    public static final int CODE_19 = 19;
    public static final int CODE_59 = 59;
    public static final int CODE_61 = 61;
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_10 = 10;
    public static final int CODE_14 = 14;
    public static final int CODE_12 = 12;
    public static final int CODE_40 = 40;
    public static final int CODE_16 = 16;
    public static final int CODE_17 = 17;
    public static final int CODE_51 = 51;
    public static final int CODE_52 = 52;
    public static final int CODE_53 = 53;
    public static final int CODE_41 = 41;
    public static final int CODE_20 = 20;
    public static final int CODE_43 = 43;
    public static final int CODE_22 = 22;
    public static final int CODE_45 = 45;
    public static final int CODE_36 = 36;
    public static final int CODE_37 = 37;
    public static final int CODE_55 = 55;
    public static final int CODE_33 = 33;
    public static final int CODE_29 = 29;
    public static final int CODE_42 = 42;
    public static final int CODE_25 = 25;
    public static final int CODE_26 = 26;
    public static final int CODE_27 = 27;
    public static final int CODE_56 = 56;

    /**
     * The comparison is by value, so any argument equal to 0 yields an empty string. Negative
     * codes keep their sign, e.g. -1 gives "-1".
     */
    public static String toStringOrEmpty(int code) {
        return (code == CODE_0) ? "" : String.valueOf(code);
    }
}
