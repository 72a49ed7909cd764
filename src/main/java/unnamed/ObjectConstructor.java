package unnamed;

/**
 * Makes new, empty instances of one type.
 */
public interface ObjectConstructor<T> {

    /**
     * Each call must return a fresh object, not one handed out before.
     */
    T get();
}
