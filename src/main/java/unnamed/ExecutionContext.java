package unnamed;

/**
 * The context a coroutine runs in: a set of elements, at most one per key.
 */
public interface ExecutionContext {

    /**
     * @return the element under key, or null
     */
    <E extends Element> E get(Key<E> key);

    /**
     * Combines initial with every element, left to right.
     */
    <R> R fold(R initial, BinaryOperation<? super R, ? super Element, ? extends R> operation);

    /**
     * @return this context with the elements of context added, replacing those under the same keys
     */
    ExecutionContext plus(ExecutionContext context);

    /**
     * @return this context without the element under key
     */
    ExecutionContext minusKey(Key<?> key);

    /**
     * Identifies a kind of element.
     */
    interface Key<E extends Element> {
    }

    /**
     * A context holding just itself.
     */
    interface Element extends ExecutionContext {

        Key<?> getKey();
    }
}
