package descriptor;

/**
 * A handle on a T.
 */
public interface DisposableHandle<T> {
}
