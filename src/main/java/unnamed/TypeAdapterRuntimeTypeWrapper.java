package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Reads with the adapter of the declared type, and writes each value with the adapter of its
 * runtime class when that class is more specific than the declared one.
 */
public final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {

    private final JsonParser context;
    private final TypeAdapter<T> delegate;
    private final Type type;

    public TypeAdapterRuntimeTypeWrapper(JsonParser context, TypeAdapter<T> delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        // A read has no runtime value to inspect, so the declared type's adapter always reads.
        return delegate.read(in);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter out, T value) throws IOException {
        TypeAdapter<T> chosen = delegate;
        // Only plain classes and type variables are checked. A parameterized declared type such as
        // List<String> always keeps the delegate.
        if (value != null && (type instanceof Class || type instanceof TypeVariable)
                && value.getClass() != type) {
            TypeAdapter<T> runtimeAdapter = (TypeAdapter<T>) context.getAdapter(TypeToken.get(value.getClass()));
            // A reflective adapter of the runtime class replaces only a reflective one.
            if (!isReflective(runtimeAdapter) || isReflective(delegate)) {
                chosen = runtimeAdapter;
            }
        }
        chosen.write(out, value);
    }

    /**
     * Whether the adapter handles an object field by field, as found by reflection.
     */
    private static boolean isReflective(TypeAdapter<?> adapter) {
        return adapter instanceof ReflectiveTypeAdapterFactory.Adapter;
    }
}
