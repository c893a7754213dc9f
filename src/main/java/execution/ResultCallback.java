package execution;

/**
 * Receives the outcome of a block or task once.
 */
public interface ResultCallback<T> {
    /**
     * Called with the value and a null error on success, or with the error that ended the work.
     */
    void complete(T value, Throwable error);
}
