package app.coroutines;

import java.util.ArrayList;
import java.util.List;

/**
 * A call waiting for a T that can be cancelled before it gets it; handlers run once on cancel.
 */
public class CancellableCall<T> {
    private final List<Runnable> handlers = new ArrayList<Runnable>();
    private boolean cancelled;

    public void cancel() {
        List<Runnable> toRun;
        synchronized (this) {
            if (cancelled) {
                return;
            }
            cancelled = true;
            toRun = new ArrayList<Runnable>(handlers);
            handlers.clear();
        }
        for (Runnable handler : toRun) {
            handler.run();
        }
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    /**
     * Runs the handler when the call is cancelled; at once if it already is.
     */
    public void invokeOnCancellation(Runnable handler) {
        synchronized (this) {
            if (!cancelled) {
                handlers.add(handler);
                return;
            }
        }
        handler.run();
    }
}
