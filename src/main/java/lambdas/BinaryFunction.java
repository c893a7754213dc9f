package lambdas;

/**
 * A function of two arguments.
 */
public interface BinaryFunction<A, B, R> {
    R invoke(A a, B b);
}
