package unnamed;

import java.lang.reflect.Type;

/**
 * A Java type, generic arguments included. Wraps Gson's TypeToken.
 */
public final class TypeToken<T> {

    final com.google.gson.reflect.TypeToken<T> token;

    private TypeToken(com.google.gson.reflect.TypeToken<T> token) {
        this.token = token;
    }

    public static TypeToken<?> get(Type type) {
        return new TypeToken<>(com.google.gson.reflect.TypeToken.get(type));
    }

    public Type getType() {
        return token.getType();
    }

    public Class<? super T> getRawType() {
        return token.getRawType();
    }
}
