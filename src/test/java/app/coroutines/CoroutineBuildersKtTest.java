/*
 * Tests the task builders against an ExecutionContext whose executor only appends to a list, so
 * nothing runs until drain takes the queued Runnables and runs them in order. Scheduling becomes
 * visible: a queued item means a block was started, an empty queue means it was not. The Default
 * variants take an extra int and null, and their tests show which arguments they replace with
 * defaults.
 */
package app.coroutines;

import static org.junit.Assert.*;

import execution.ExecutionContext;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class CoroutineBuildersKtTest {
    private final List<Runnable> queue = new ArrayList<>();
    private final ExecutionContext ctx = new ExecutionContext(queue::add, null);
    /**
     * The scope hands back the same context, so work launched through either shares one queue.
     */
    private final TaskScope scope = () -> ctx;

    /**
     * Runs queued work first in, first out until empty, including work queued while draining.
     */
    private void drain() {
        while (!queue.isEmpty()) {
            queue.remove(0).run();
        }
    }

    @Test
    public void launchRunsOnTheExecutorAndCompletes() {
        Task task = CoroutineBuildersKt.launch(scope, ctx, StartMode.DEFAULT, (s, cb) -> null);
        assertFalse(task.isCompleted());
        drain();
        assertTrue(task.isCompleted());
    }

    @Test
    public void lazyWaitsForStart() {
        Task task = CoroutineBuildersKt.launch(scope, ctx, StartMode.LAZY, (s, cb) -> null);
        // LAZY queues nothing until start, which queues exactly one runnable.
        assertTrue(queue.isEmpty());
        task.start();
        assertEquals(1, queue.size());
    }

    @Test
    public void blockExceptionFailsTheTask() {
        RuntimeException boom = new RuntimeException();
        // The exception thrown by the block is kept as the task's error, not rethrown to the
        // caller.
        Task task = CoroutineBuildersKt.launch(scope, ctx, StartMode.DEFAULT, (s, cb) -> { throw boom; });
        drain();
        assertSame(boom, task.getError());
    }

    @Test
    public void launchDefaultTakesScopeContextAndDefaultStart() {
        // This executor fails the test if used, so launchDefault must take the scope's context;
        // the queued item also shows LAZY was replaced by the default start.
        ExecutionContext unused = new ExecutionContext(r -> fail(), null);
        CoroutineBuildersKt.launchDefault(scope, unused, StartMode.LAZY, (s, cb) -> null, 3, null);
        assertEquals(1, queue.size());
    }

    @Test
    public void asyncAwaitGivesTheValue() throws Exception {
        PendingResult<Integer> result = CoroutineBuildersKt.async(scope, ctx, StartMode.DEFAULT, (s, cb) -> 42);
        drain();
        assertEquals(42, (int) result.await());
    }

    @Test
    public void valueHandedToTheCallbackComesFirst() throws Exception {
        PendingResult<String> result = CoroutineBuildersKt.async(scope, ctx, StartMode.DEFAULT, (s, cb) -> {
            // A value completed through the callback wins over the block's return value.
            cb.complete("early", null);
            return "late";
        });
        drain();
        assertEquals("early", result.await());
    }

    @Test
    public void asyncDefaultTakesDefaultStart() {
        // With LAZY replaced by the default start, the result is already active.
        assertTrue(CoroutineBuildersKt.asyncDefault(scope, ctx, StartMode.LAZY, (s, cb) -> null, 2, null).isActive());
    }

    @Test
    public void withContextDeliversToTheCallback() {
        Object[] got = new Object[1];
        CoroutineBuildersKt.<String>withContext(ctx, (s, cb) -> "v", (v, e) -> got[0] = v);
        drain();
        assertEquals("v", got[0]);
    }

    @Test
    public void runBlockingWaitsAndReturnsTheValue() throws Exception {
        // Each block runs on a new thread; runBlocking waits on the caller for the value.
        ExecutionContext thread = new ExecutionContext(r -> new Thread(r).start(), null);
        assertEquals("v", CoroutineBuildersKt.runBlocking(thread, (s, cb) -> "v"));
    }

    @Test
    public void runBlockingDefaultRunsOnTheCallingThread() throws Exception {
        // With the null context defaulted, the block runs on the calling test thread.
        Object ran = CoroutineBuildersKt.runBlockingDefault(null, (s, cb) -> Thread.currentThread(), 1, null);
        assertSame(Thread.currentThread(), ran);
    }
}
