package unnamed;

/**
 * A node of a JSON tree: object, array, primitive or null.
 */
public abstract class JsonElement {

    /**
     * @return a copy that shares no mutable node with this one
     */
    public abstract JsonElement deepCopy();
}
