package unnamed;

/**
 * A function of two arguments.
 */
public interface BinaryOperation<A, B, R> {

    R invoke(A first, B second);
}
