package unnamed;

/**
 * Result of an ad SDK job (download, click resolve): a type code and its value.
 */
public interface ClickCallback<T> {
    /**
     * What the type codes and the result mean depends on the job.
     */
    void callback(int type, T result);
}
