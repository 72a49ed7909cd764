package unnamed;

/**
 * A response task of a {@link CacheRequest}; used as a type only.
 */
public class ApiResponse<T> {
}
