/*
 * Tests the collection adapter factory and JsonObjectMap. The factory gives list adapters only for
 * collection types; they read into an ArrayList keeping nulls and write each element by its
 * runtime class. JsonObjectMap keeps insertion order, stores null values as JsonNull, and its deep
 * copy equals the original.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import org.junit.Test;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class JsonTest {

    @Test
    @SuppressWarnings("unchecked")
    public void collectionFactoryReadsAndWritesAList() throws Exception {
        CollectionTypeAdapterFactory factory = new CollectionTypeAdapterFactory(new ConstructorConstructor());
        Type listOfIntegers = TypeToken.getParameterized(List.class, Integer.class).getType();
        TypeAdapter<List<Integer>> adapter = factory.create(new JsonParser(),
                (TypeToken<List<Integer>>) TypeToken.get(listOfIntegers));

        List<Integer> list = adapter.read(new JsonReader(new StringReader("[3, null, 1]")));
        assertEquals(ArrayList.class, list.getClass());
        assertEquals(Arrays.asList(3, null, 1), list);
        // A JSON null reads as a null list, not an empty one.
        assertNull(adapter.read(new JsonReader(new StringReader("null"))));

        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        // The outer array makes the three writes one top-level value, which a JsonWriter needs.
        writer.beginArray();
        adapter.write(writer, list);
        adapter.write(writer, new ArrayList<>());
        adapter.write(writer, null);
        writer.endArray();
        writer.close();
        assertEquals("[[3,null,1],[],null]", out.toString());

        // String is not a collection type, so the factory declines with null.
        assertNull(factory.create(new JsonParser(), TypeToken.get(String.class)));
    }

    /**
     * An element of a subclass of the declared element class is written with all its fields.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void collectionElementsAreWrittenByTheirRuntimeClass() throws Exception {
        CollectionTypeAdapterFactory factory = new CollectionTypeAdapterFactory(new ConstructorConstructor());
        Type listOfBase = TypeToken.getParameterized(List.class, Base.class).getType();
        TypeAdapter<List<Base>> adapter = factory.create(new JsonParser(),
                (TypeToken<List<Base>>) TypeToken.get(listOfBase));
        StringWriter out = new StringWriter();
        adapter.write(new JsonWriter(out), Arrays.asList(new Base(), new Sub()));
        // Sub's own field b is written before the inherited a, and b would be lost if the declared
        // Base were used.
        assertEquals("[{\"a\":1},{\"b\":2,\"a\":1}]", out.toString());
    }

    static class Base {
        int a = 1;
    }

    static class Sub extends Base {
        int b = 2;
    }

    @Test
    public void jsonObjectMapKeepsOrderAndStoresNullAsJsonNull() {
        JsonObjectMap object = new JsonObjectMap();
        object.putString("z", "last");
        object.putNumber("a", 1);
        // A null given through put or putString is kept as JsonNull, while a missing key gives
        // plain null, so get tells the two apart.
        object.put("m", null);
        object.putString("n", null);
        object.putCharacter("c", 'x');

        // Insertion order, not key order: z comes before a.
        assertEquals(Arrays.asList("z", "a", "m", "n", "c"), new ArrayList<>(object.keys()));
        assertSame(JsonNull.INSTANCE, object.get("m"));
        assertSame(JsonNull.INSTANCE, object.get("n"));
        assertNull(object.get("absent"));
        assertEquals(new JsonPrimitive("x"), object.getPrimitive("c"));
        // putNumber with int 1 is expected to equal the long primitive 1L.
        assertEquals(new JsonPrimitive(1L), object.getPrimitive("a"));

        JsonObjectMap copy = object.deepCopy();
        assertEquals(object, copy);
        Iterator<Map.Entry<String, JsonElement>> entries = copy.entries().iterator();
        // The copy keeps the order too, starting at z.
        assertEquals("z", entries.next().getKey());
    }
}
