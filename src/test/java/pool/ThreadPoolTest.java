/*
 * Checks ThreadPool.submit under Robolectric. Each task must run on a pool thread whose name is
 * the given name, then the pool's own thread name in parentheses, then '#' and the thread id. Once
 * the private static executor is shut down, a task runs on the calling thread instead.
 */
package pool;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ThreadPoolTest {
    @Test
    public void submitRenamesPoolThreadsAndRunsInlineAfterShutdown() throws Exception {
        // more tasks than threads, so some run on a reused, already renamed thread
        for (int i = 0; i <= ThreadPool.poolSize; i++) {
            // Filled on the pool thread and read only after the latch is awaited, which makes the
            // writes visible here.
            String[] seen = new String[2];
            CountDownLatch done = new CountDownLatch(1);
            ThreadPool.submit("t8job" + i, () -> {
                Thread t = Thread.currentThread();
                seen[0] = t.getName();
                seen[1] = "#" + t.getId();
                done.countDown();
            });
            // A ten-second limit makes a stuck pool fail the test instead of hanging it.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            // For example, "t8job0(pool-1-thread-1)#12": a reused thread keeps its pool name in
            // parentheses rather than the previous task's name.
            assertTrue(seen[0], seen[0].matches("t8job" + i + "\\(pool-\\d+-thread-\\d+\\)" + seen[1]));
        }

        Field executor = ThreadPool.class.getDeclaredField("executor");
        executor.setAccessible(true);
        ((ExecutorService) executor.get(null)).shutdown();
        try {
            Thread[] ranOn = new Thread[1];
            ThreadPool.submit("t8inline", () -> ranOn[0] = Thread.currentThread());
            assertSame(Thread.currentThread(), ranOn[0]);
        } finally {
            // Clears the shut-down executor from the static field so later tests in this JVM do
            // not get it.
            executor.set(null, null);
        }
    }
}
