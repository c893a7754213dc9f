/*
 * Tests job helpers on lazily launched tasks whose executor drops every runnable, so no block ever
 * runs and only cancellation state changes. A Task also serves as a TaskScope, which is how
 * lazy(task) makes a child of task.
 */
package app.coroutines;

import static org.junit.Assert.*;

import execution.ExecutionContext;
import java.util.concurrent.CancellationException;
import java.util.concurrent.FutureTask;
import org.junit.Test;

public class JobUtilsTest {
    /**
     * The executor ignores runnables, keeping every task unstarted.
     */
    private final ExecutionContext ctx = new ExecutionContext(r -> { }, null);
    private final Task task = lazy(() -> ctx);

    private Task lazy(TaskScope scope) {
        return CoroutineBuildersKt.launch(scope, ctx, StartMode.LAZY, (s, cb) -> null);
    }

    @Test(expected = CancellationException.class)
    public void ensureActiveThrowsOnceCancelled() {
        // Passes while active; after cancel the second call throws the expected
        // CancellationException.
        JobUtils.ensureActive(task.getContext());
        task.cancel();
        JobUtils.ensureActive(task.getContext());
    }

    @Test
    public void cancelChildrenCancelsOnlyTheChildren() {
        Task child = lazy(task);
        JobUtils.cancelChildren(task);
        assertTrue(child.isCancelled());
        assertFalse(task.isCancelled());
    }

    @Test
    public void attachChildCancelsTheChildWithItsParent() {
        // Built from a plain scope, this child has no parent until attachChild links it.
        Task child = lazy(() -> ctx);
        JobUtils.attachChild(task, child);
        task.cancel();
        assertTrue(child.isCancelled());
    }

    @Test
    public void cancelFutureCancelsTheFutureWithTheCall() {
        CancellableCall<String> call = new CancellableCall<>();
        FutureTask<String> future = new FutureTask<>(() -> "v");
        JobUtils.cancelFuture(call, future);
        // Linking alone leaves the future running; only cancelling the call cancels it.
        assertFalse(future.isCancelled());
        call.cancel();
        assertTrue(future.isCancelled());
    }

    @Test
    public void cancelScopeCancelsWithTheCause() {
        CancellationException cause = new CancellationException();
        JobUtils.cancelScope(task.getContext(), cause);
        assertSame(cause, task.getError());
    }

    @Test
    public void cancelScopeDefaultLeavesOutTheCause() {
        CancellationException cause = new CancellationException();
        // The default variant leaves out the passed cause, so the task gets its own cancellation
        // error.
        JobUtils.cancelScopeDefault(task.getContext(), cause, 1, null);
        assertTrue(task.isCancelled());
        assertNotSame(cause, task.getError());
    }

    @Test
    public void asDisposableDisposeCancels() {
        JobUtils.asDisposable(task).dispose();
        assertTrue(task.isCancelled());
    }

    @Test
    public void asDisposableDefaultDisposeCancels() {
        JobUtils.asDisposableDefault(task, 0, null).dispose();
        assertTrue(task.isCancelled());
    }
}
