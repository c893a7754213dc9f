package app.coroutines;

import execution.ExecutionContext;
import execution.ResultCallback;
import lambdas.BinaryFunction;

/**
 * Runs a block as a task and waits for it.
 */
public final class BlockingBuilders {
    /** Runs each block on the thread that asks for it. */
    private static final ExecutionContext CALLING_THREAD = new ExecutionContext(Runnable::run, null);

    private BlockingBuilders() {
    }

    /**
     * Runs the block on the context's executor, as a child of the context's task, and waits.
     *
     * @return the block's value; its exception, or a CancellationException, is thrown instead
     */
    public static <T> T runBlocking(ExecutionContext context,
                                    BinaryFunction<? super TaskScope, ? super ResultCallback<? super T>, ? extends Object> block)
            throws InterruptedException {
        return new PendingResult<T>(context, block, null).await();
    }

    /**
     * Mask bit 0: no context, the block runs on the calling thread. The marker is unused.
     */
    @SuppressWarnings("unchecked")
    public static Object runBlockingDefault(ExecutionContext context, BinaryFunction block, int mask, Object marker)
            throws InterruptedException {
        return runBlocking((mask & 1) != 0 ? CALLING_THREAD : context, block);
    }
}
