package unnamed;

/**
 * An effect that holds only under a condition.
 */
public interface Flag extends Resolver {
}
