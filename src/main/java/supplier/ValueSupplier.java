package supplier;

/** Supplies a value of T when asked; may give null when the value is not available. */
public interface ValueSupplier<T> {
    T get();
}
