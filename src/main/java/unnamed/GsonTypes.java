package unnamed;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/**
 * Type resolution for JSON adapters.
 */
public final class GsonTypes {

    private GsonTypes() {
    }

    /**
     * @return the element type of the collection type, whose raw class is rawType; Object when it
     * is not given
     */
    public static Type resolve(Type type, Class<?> rawType) {
        // This uses Gson's internal package, which is not part of its public API.
        return $Gson$Types.getCollectionElementType(type, rawType);
    }
}
