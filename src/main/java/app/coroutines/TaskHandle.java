package app.coroutines;

import java.util.concurrent.CancellationException;

/**
 * A child a task cancels when it is cancelled itself.
 */
public interface TaskHandle {
    /**
     * @param cause why; null for a plain cancellation
     */
    void cancel(CancellationException cause);
}
