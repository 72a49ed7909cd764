package unnamed;

/**
 * Marks a map type with a default lookup.
 */
public interface MapMarker {
}
