package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Texts kept in memory by an int key (AlbumLoader keeps the thumbnail uri of each image id).
 */
public class TextCache {
    private static final Map<Integer, String> texts = new HashMap<Integer, String>();

    public static void putText(int key, String text) {
        texts.put(key, text);
    }

    public static void clearTexts() {
        texts.clear();
    }
}
