/*
 * JSON object node keeping its members in a LinkedTreeMap, which preserves insertion order. put
 * and the typed putters store Java null as JsonNull.INSTANCE, so get returns null only for absent
 * keys. The typed getters cast the stored element, and a wrong type throws ClassCastException.
 */
package unnamed;

import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;
import java.util.Set;

public final class JsonObjectMap extends JsonElement {

    public final LinkedTreeMap<String, JsonElement> map = new LinkedTreeMap<>();


    /**
     * Returns null when the key is absent and throws ClassCastException when the element is not a
     * JsonPrimitive.
     */
    public JsonPrimitive getPrimitive(String key) {
        return (JsonPrimitive) map.get(key);
    }

    public boolean hasKey(String key) {
        return map.containsKey(key);
    }

    public JsonElement remove(String key) {
        return map.remove(key);
    }

    public void put(String key, JsonElement value) {
        // A null value is stored as JsonNull.INSTANCE, so hasKey stays true for that key.
        if (value == null) {
            value = JsonNull.INSTANCE;
        }
        map.put(key, value);
    }

    @Override
    public boolean equals(Object o) {
        // Equal when the other object is also a JsonObjectMap whose map has equal entries;
        // hashCode uses the same map, so the two agree.
        if (o == this) {
            return true;
        } else {
            return o instanceof JsonObjectMap
                    && ((JsonObjectMap) o).map.equals(map);
        }
    }

    public JsonElement get(String key) {
        return map.get(key);
    }


    @Override
    public int hashCode() {
        return map.hashCode();
    }


    public int size() {
        return map.size();
    }


    public Set<Map.Entry<String, JsonElement>> entries() {
        return map.entrySet();
    }


    public Set<String> keys() {
        return map.keySet();
    }


    @Override
    public JsonObjectMap deepCopy() {

        // Each value is deep-copied recursively into a new map, so changes to the copy do not
        // reach this object's nested elements.
        JsonObjectMap result = new JsonObjectMap();

        for (Map.Entry<String, JsonElement> entry : map.entrySet()) {
            result.put(entry.getKey(), entry.getValue().deepCopy());
        }

        return result;
    }


    public void putString(String key, String value) {
        put(key, wrap(value));
    }


    public void putNumber(String key, Number value) {
        put(key, wrap(value));

    }


    public void putBoolean(String key, Boolean value) {
        put(key, wrap(value));
    }


    public JsonObjectMap getObject(String key) {
        return (JsonObjectMap) map.get(key);
    }


    public void putCharacter(String key, Character value) {
        put(key, wrap(value));
    }


    /**
     * Null becomes JsonNull.INSTANCE; any other value is wrapped in a JsonPrimitive.
     */
    private JsonElement wrap(Object value) {
        return value == null ? JsonNull.INSTANCE : new JsonPrimitive(value);
    }


    public JsonArray getArray(String key) {
        return (JsonArray) map.get(key);
    }
}
