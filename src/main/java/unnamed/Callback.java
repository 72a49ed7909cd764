package unnamed;

/**
 * Base type of the request callbacks ({@link NetworkCallback}).
 */
public interface Callback<T> {
}
