/*
 * Turns JSON text into an object of the given class, using a new Gson each call.
 */
package json;

import com.google.gson.Gson;

public class JsonBeanParser {

    public static <T> T parse(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
