package unnamed;

/**
 * Marks an iterator that cannot remove elements.
 */
public interface IteratorMarker {
}
