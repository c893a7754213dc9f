/*
 * Static helpers for checking and cancelling tasks and their scopes. Each is a one-line forward to
 * JobOps, except cancelFuture, which goes to FutureCancel.
 */
package app.coroutines;

import execution.ExecutionContext;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public final class JobUtils {
    public JobUtils() {
    }

    public static final void ensureActive(ExecutionContext context) {
        JobOps.ensureActive(context);
    }

    public static final void cancelChildren(Task task) {
        JobOps.cancelChildren(task);
    }

    public static final TaskHandle attachChild(Task task, TaskHandle handle) {
        return JobOps.attachChild(task, handle);
    }

    /**
     * Pairs a CancellableCall with the Future to cancel.
     */
    public static final void cancelFuture(CancellableCall<?> call, Future<?> future) {
        FutureCancel.cancel(call, future);
    }

    public static final void cancelScope(ExecutionContext context, CancellationException cause) {
        JobOps.cancelScope(context, cause);
    }

    /**
     * The mask and marker pass through unchanged, as in asDisposableDefault.
     */
    public static void cancelScopeDefault(ExecutionContext context, CancellationException cause, int mask, Object marker) {
        JobOps.cancelScopeDefault(context, cause, mask, marker);
    }

    public static final Disposable asDisposable(Task task) {
        return JobOps.asDisposable(task);
    }

    public static Disposable asDisposableDefault(Task task, int mask, Object marker) {
        return JobOps.asDisposableDefault(task, mask, marker);
    }
}
