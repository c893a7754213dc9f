package app.coroutines;

import execution.ExecutionContext;

import java.util.concurrent.CancellationException;

/**
 * Cancellation and children of tasks.
 */
public final class JobOps {
    private JobOps() {
    }

    /**
     * @throws CancellationException the one that cancelled the context's task, if it is cancelled
     */
    public static void ensureActive(ExecutionContext context) {
        Task task = context.getTask();
        if (task != null && task.isCancelled()) {
            throw (CancellationException) task.getError();
        }
    }

    public static void cancelChildren(Task task) {
        for (TaskHandle child : task.getChildren()) {
            child.cancel(null);
        }
    }

    /**
     * Makes the handle a child of the task: it is cancelled with it, at once if the task already is.
     *
     * @return the handle
     */
    public static TaskHandle attachChild(Task task, TaskHandle handle) {
        task.attach(handle);
        return handle;
    }

    /**
     * Cancels the context's task.
     *
     * @param cause why; null for a plain cancellation
     * @throws IllegalStateException if the context has no task
     */
    public static void cancelScope(ExecutionContext context, CancellationException cause) {
        Task task = context.getTask();
        if (task == null) {
            throw new IllegalStateException("The context has no task to cancel");
        }
        task.cancel(cause);
    }

    /**
     * Mask bit 0: no cause. The marker is unused.
     */
    public static void cancelScopeDefault(ExecutionContext context, CancellationException cause, int mask, Object marker) {
        cancelScope(context, (mask & 1) != 0 ? null : cause);
    }

    /**
     * @return a Disposable whose dispose cancels the task
     */
    public static Disposable asDisposable(Task task) {
        return () -> task.cancel();
    }

    /**
     * asDisposable has no parameter that can be left out, so the mask and marker are unused.
     */
    public static Disposable asDisposableDefault(Task task, int mask, Object marker) {
        return asDisposable(task);
    }
}
