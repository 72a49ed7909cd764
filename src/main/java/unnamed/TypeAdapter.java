package unnamed;

import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;

import java.io.IOException;

/**
 * Reads values of one type from JSON and writes them as JSON.
 */
public abstract class TypeAdapter<T> {

    public abstract T read(JsonReader in) throws IOException;

    public abstract void write(JsonWriter out, T value) throws IOException;

    /**
     * Whether this adapter handles an object field by field, as found by reflection.
     */
    boolean isReflective() {
        return false;
    }

    /**
     * @return an adapter handing reading and writing to the given Gson adapter
     */
    static <T> TypeAdapter<T> of(final com.google.gson.TypeAdapter<T> adapter) {
        return new TypeAdapter<T>() {
            @Override
            public T read(JsonReader in) throws IOException {
                return adapter.read(in);
            }

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                adapter.write(out, value);
            }

            @Override
            boolean isReflective() {
                return adapter instanceof ReflectiveTypeAdapterFactory.Adapter;
            }
        };
    }
}
