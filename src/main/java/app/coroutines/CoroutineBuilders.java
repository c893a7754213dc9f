package app.coroutines;

import execution.ExecutionContext;
import execution.ResultCallback;
import lambdas.BinaryFunction;
import results.EmptyResult;

/**
 * Starts blocks as tasks. A task runs on the executor of the given context (the scope's if none is
 * given) and is a child of the context's task, or else of the scope's. Each builder returns at once.
 */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static Task launch(TaskScope scope,
                              ExecutionContext context,
                              StartMode start,
                              BinaryFunction<? super TaskScope, ? super ResultCallback<? super EmptyResult>, ? extends Object> block) {
        return begin(new Task(combine(scope, context), block, null), start);
    }

    /**
     * Mask bit 0: no context, the scope's is used; bit 1: no start mode, DEFAULT. The marker is unused.
     */
    @SuppressWarnings("unchecked")
    public static Task launchDefault(TaskScope scope,
                                     ExecutionContext context,
                                     StartMode start,
                                     BinaryFunction block,
                                     int mask,
                                     Object marker) {
        return launch(scope, (mask & 1) != 0 ? null : context, (mask & 2) != 0 ? StartMode.DEFAULT : start, block);
    }

    public static <T> PendingResult<T> async(TaskScope scope,
                                             ExecutionContext context,
                                             StartMode start,
                                             BinaryFunction<? super TaskScope, ? super ResultCallback<? super T>, ? extends Object> block) {
        return begin(new PendingResult<T>(combine(scope, context), block, null), start);
    }

    /**
     * Mask bits as in launchDefault.
     */
    @SuppressWarnings("unchecked")
    public static PendingResult asyncDefault(TaskScope scope,
                                             ExecutionContext context,
                                             StartMode start,
                                             BinaryFunction block,
                                             int mask,
                                             Object marker) {
        return async(scope, (mask & 1) != 0 ? null : context, (mask & 2) != 0 ? StartMode.DEFAULT : start, block);
    }

    /**
     * Runs the block on the context's executor, as a child of the context's task, and hands its
     * value, or the error that ended it, to the completion callback.
     *
     * @return the PendingResult running the block
     */
    @SuppressWarnings("unchecked")
    public static <T> Object withContext(ExecutionContext context,
                                         BinaryFunction<? super TaskScope, ? super ResultCallback<? super T>, ? extends Object> block,
                                         ResultCallback<? super T> completion) {
        ResultCallback<Object> listener = (value, error) -> completion.complete((T) value, error);
        return begin(new PendingResult<T>(context, block, listener), StartMode.DEFAULT);
    }

    private static ExecutionContext combine(TaskScope scope, ExecutionContext context) {
        ExecutionContext own = scope.getContext();
        if (context == null) {
            return own;
        }
        Task parent = context.getTask() != null ? context.getTask() : own.getTask();
        return new ExecutionContext(context.getExecutor(), parent);
    }

    private static <R extends Task> R begin(R task, StartMode start) {
        if (start != StartMode.LAZY) {
            task.start();
        }
        return task;
    }
}
