package json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonHelper {
    private static final Gson gson = new Gson();

    /**
     * Null when the text is not JSON of that shape.
     */
    public static <T> T parseObject(String json, Class<T> type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
