package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * The app's JSON parser: Gson (final, so wrapped) with its defaults, public fields included and
 * nulls left out.
 */
public class JsonParser {

    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> type) {
        // Gson gives null here for null or empty json rather than throwing.
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /**
     * @return Gson's adapter for the type
     */
    public <T> TypeAdapter<T> getAdapter(TypeToken<T> type) {
        // Gson caches its adapters, so repeated calls for one type return the same adapter.
        return gson.getAdapter(type);
    }
}
