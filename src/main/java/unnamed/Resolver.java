package unnamed;

/**
 * An effect that a contract states for a function.
 */
public interface Resolver {
}
