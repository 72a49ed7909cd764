package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * Provides the item with index
 */
public interface IndexedFactory<T> {
    /**
     * Must return a non-null item for the given index, and may throw.
     */
    @NonNull
    T create(int index) throws Exception;
}
