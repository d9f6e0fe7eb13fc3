package app.util;

/**
 * Cleans form input before it is checked and sent.
 */
public class StringValidator {

    /** The text with every space removed; "" for null. */
    public static String removeSpaces(String text) {
        return text == null ? "" : text.replace(" ", "");
    }
}
