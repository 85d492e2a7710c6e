package json;

import com.google.gson.Gson;

/**
 * The app's JSON helper: Gson, with the type first as the callers pass it. A null text gives null.
 */
public final class JsonParser {
    private final Gson gson = new Gson();

    public JsonParser() {
    }

    public <T> T fromJson(Class<T> type, String json) {
        return this.gson.fromJson(json, type);
    }

    public <T> T parse(Class<T> type, String json) {
        return fromJson(type, json);
    }

    public String toJson(Object value) {
        return this.gson.toJson(value);
    }
}
