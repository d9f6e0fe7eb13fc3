package base;

import com.google.gson.Gson;

import org.json.JSONObject;

import api.JsonBody;

/**
 * Base of the reply beans. A reply {"code": 10000, "message": ..., "data": ...} is read into the
 * bean's fields of the same names by Gson, so a subclass declares the fields of the reply it reads.
 */
public class PickerItem extends JsonBody {

    public int code;

    public String message;

    /**
     * Returns a new bean of this class read from json. When the reply does not fit the bean's
     * fields, this bean is returned with only the code and message of the reply.
     */
    @SuppressWarnings("unchecked")
    public <T extends PickerItem> T parse(String json) {
        try {
            return (T) new Gson().fromJson(json, getClass());
        } catch (Exception e) {
            try {
                JSONObject object = new JSONObject(json);
                code = object.optInt("code");
                message = object.optString("message");
            } catch (Exception ignored) {
            }
            return (T) this;
        }
    }

    /**
     * Drops line breaks and tabs between the tokens of json.
     */
    protected String replaceChar(String json) {
        return json.replaceAll("[\\r\\n\\t]", "");
    }
}
