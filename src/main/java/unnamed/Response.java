package unnamed;

/**
 * The answer a {@link NetworkCallback} receives; used as a type only.
 */
public class Response<T> {
}
