package api;

import com.google.gson.Gson;

/**
 * A bean sent or received as JSON; getJsonString gives its fields as a JSON object.
 */
public class JsonBody {

    public String getJsonString() {
        return new Gson().toJson(this);
    }
}
