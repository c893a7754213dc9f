package constants;

/**
 * A compile-time constant holding a T.
 */
public interface ConstantValue<T> {
}
