package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Makes type adapters for a family of types.
 */
public interface TypeAdapterFactory {

    /**
     * @return an adapter for type, or null when the type is not one this factory handles
     */
    <T> TypeAdapter<T> create(JsonParser gson, TypeToken<T> type);
}
