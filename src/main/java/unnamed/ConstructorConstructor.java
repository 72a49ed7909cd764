package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Collections;

/**
 * Finds how to make instances of a type: Gson's choice of a no-argument constructor or, for
 * collection and map interfaces, a default implementation.
 */
public final class ConstructorConstructor {

    private final com.google.gson.internal.ConstructorConstructor constructors =
            new com.google.gson.internal.ConstructorConstructor(
                    Collections.emptyMap(), true, Collections.emptyList());

    public <T> ObjectConstructor<T> get(TypeToken<T> type) {
        // The lookup happens once, here. Each call of the returned constructor then makes a new
        // instance.
        return constructors.get(type)::construct;
    }
}
