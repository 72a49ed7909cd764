/*
 * The single JSON null node; being immutable, it serves as its own deep copy.
 */
package unnamed;

/**
 * The JSON null value.
 */
public final class JsonNull extends JsonElement {

    public static final JsonNull INSTANCE = new JsonNull();

    private JsonNull() {
    }

    @Override
    public JsonNull deepCopy() {
        return INSTANCE;
    }
}
