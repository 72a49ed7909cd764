/*
 * Builds JSON adapters for any Collection type: it resolves the element type, gets that element's
 * adapter from the parser, and gets a constructor for the concrete collection. The resulting
 * CollectionAdapter reads a JSON array into a new collection and writes a collection back as an
 * array, with JSON null mapped to null both ways.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {

    public final ConstructorConstructor constructorConstructor;

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }


    @Override
    public <T> TypeAdapter<T> create(JsonParser gson, TypeToken<T> token) {
        Type type = token.getType();

        Class<? super T> rawType = token.getRawType();
        // Non-Collection types get null, meaning this factory does not handle them.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }

        Type elementType = GsonTypes.resolve(type, rawType);
        TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));
        // The constructor creates a fresh instance of the requested collection type for every
        // read.
        ObjectConstructor<T> constructor = constructorConstructor.get(token);

        @SuppressWarnings({"unchecked", "rawtypes"})
        TypeAdapter<T> result = new CollectionAdapter(
                gson, elementType, elementTypeAdapter, constructor);
        return result;
    }

    public static final class CollectionAdapter<E> extends TypeAdapter<Collection<E>> {
        public final TypeAdapter<E> elementAdapter;
        public final ObjectConstructor<? extends Collection<E>> collectionConstructor;

        public CollectionAdapter(JsonParser context, Type elementType,
                                 TypeAdapter<E> elementAdapter,
                                 ObjectConstructor<? extends Collection<E>> collectionConstructor) {
            // Elements go through a runtime-type wrapper built from the declared element type, not
            // through the raw element adapter.
            this.elementAdapter =
                    new TypeAdapterRuntimeTypeWrapper<E>(context, elementAdapter, elementType);
            this.collectionConstructor = collectionConstructor;
        }

        @Override
        public Collection<E> read(JsonReader in) throws IOException {
            // A JSON null is consumed and read as a null collection, not an empty one.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            // Elements are added in array order, e.g. [1,2] gives a collection holding two
            // elements; for a Set, add decides what happens to repeats.
            Collection<E> collection = collectionConstructor.get();
            in.beginArray();
            while (in.hasNext()) {
                E instance = elementAdapter.read(in);
                collection.add(instance);
            }
            in.endArray();
            return collection;
        }

        @Override
        @SuppressWarnings ("unchecked")
        public void write(JsonWriter out, Collection<E> collection) throws IOException {
            // A null collection is written as JSON null; an empty one as [].
            if (collection == null) {
                out.nullValue();
                return;
            }

            out.beginArray();
            for (E element : collection) {
                elementAdapter.write(out, element);
            }
            out.endArray();
        }
    }
}
