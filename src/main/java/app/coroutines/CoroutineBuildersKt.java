/*
 * Builds coroutines as static calls. launch and async start a block within a TaskScope under an
 * ExecutionContext and StartMode, returning a Task or a PendingResult. withContext runs a block
 * and reports through a completion callback. runBlocking goes to BlockingBuilders. Each Default
 * variant passes its int mask and Object marker through unchanged.
 */
package app.coroutines;

import execution.ExecutionContext;
import execution.ResultCallback;
import lambdas.BinaryFunction;
import results.EmptyResult;

/**
 * Static entry points that forward to CoroutineBuilders and BlockingBuilders.
 */
public final class CoroutineBuildersKt {
    /**
     * Holds no state; every member is static.
     */
    public CoroutineBuildersKt() {
    }

    /**
     * The block's callback takes an EmptyResult, so the returned Task carries completion but no
     * value.
     */
    public static final Task launch(TaskScope scope,
                                    ExecutionContext context,
                                    StartMode start,
                                    BinaryFunction<? super TaskScope, ? super ResultCallback<? super EmptyResult>, ? extends Object> block) {
        return CoroutineBuilders.launch(scope, context, start, block);
    }

    /**
     * Uses raw types, so the block's argument and result types are not checked here.
     */
    public static Task launchDefault(TaskScope scope,
                                     ExecutionContext context,
                                     StartMode start,
                                     BinaryFunction block,
                                     int mask,
                                     Object marker) {
        return CoroutineBuilders.launchDefault(scope, context, start, block, mask, marker);
    }

    /**
     * The value the block passes to its callback becomes the PendingResult's value of type T.
     */
    public static final <T> PendingResult<T> async(TaskScope scope,
                                                   ExecutionContext context,
                                                   StartMode start,
                                                   BinaryFunction<? super TaskScope, ? super ResultCallback<? super T>, ? extends Object> block) {
        return CoroutineBuilders.async(scope, context, start, block);
    }

    public static PendingResult asyncDefault(TaskScope scope,
                                             ExecutionContext context,
                                             StartMode start,
                                             BinaryFunction block,
                                             int mask,
                                             Object marker) {
        return CoroutineBuilders.asyncDefault(scope, context, start, block, mask, marker);
    }

    /**
     * Returns Object rather than T; the value comes back as whatever CoroutineBuilders.withContext
     * returns.
     */
    public static final <T> Object withContext(ExecutionContext context,
                                               BinaryFunction<? super TaskScope, ? super ResultCallback<? super T>, ? extends Object> block,
                                               ResultCallback<? super T> completion) {
        return CoroutineBuilders.withContext(context, block, completion);
    }

    /**
     * Blocks the calling thread and returns the block's T; callers must handle
     * InterruptedException.
     */
    public static final <T> T runBlocking(ExecutionContext context,
                                          BinaryFunction<? super TaskScope, ? super ResultCallback<? super T>, ? extends Object> block)
            throws InterruptedException {
        return BlockingBuilders.runBlocking(context, block);
    }

    public static Object runBlockingDefault(ExecutionContext context, BinaryFunction block, int mask, Object marker)
            throws InterruptedException {
        return BlockingBuilders.runBlockingDefault(context, block, mask, marker);
    }
}
