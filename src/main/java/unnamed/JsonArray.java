/*
 * A JSON array node whose equality and hash come from its element list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A JSON array.
 */
public final class JsonArray extends JsonElement {

    public final List<JsonElement> elements = new ArrayList<>();

    @Override
    public JsonArray deepCopy() {
        // Each child is deep-copied, so changing the copy never affects this array.
        JsonArray result = new JsonArray();
        for (JsonElement element : elements) {
            result.elements.add(element.deepCopy());
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when the elements are equal pairwise and in the same order.
        return o == this || o instanceof JsonArray && ((JsonArray) o).elements.equals(elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }
}
