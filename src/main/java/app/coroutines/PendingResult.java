package app.coroutines;

import execution.ExecutionContext;
import execution.ResultCallback;
import lambdas.BinaryFunction;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletionException;

/**
 * A task whose value can be awaited.
 */
public class PendingResult<T> extends Task {
    PendingResult(ExecutionContext context,
                  BinaryFunction<? super TaskScope, ? super ResultCallback<Object>, ?> block,
                  ResultCallback<Object> listener) {
        super(context, block, listener);
    }

    /**
     * Starts the task if it is lazy, waits until it ends and gives its value.
     *
     * @throws CancellationException if it was cancelled
     * @throws RuntimeException the unchecked exception that failed it (a checked one comes wrapped
     *                          in a CompletionException)
     */
    @SuppressWarnings("unchecked")
    public T await() throws InterruptedException {
        join();
        Throwable failure = getError();
        if (failure == null) {
            return (T) getValue();
        }
        if (failure instanceof RuntimeException) {
            throw (RuntimeException) failure;
        }
        if (failure instanceof Error) {
            throw (Error) failure;
        }
        throw new CompletionException(failure);
    }
}
