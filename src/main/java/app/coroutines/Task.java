package app.coroutines;

import execution.ExecutionContext;
import execution.ResultCallback;
import lambdas.BinaryFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * A job: runs its block once on its executor, with itself as the block's scope. It ends with the
 * first of: the value the block hands its callback, the value the block returns, the exception the
 * block throws (the task fails) or a cancellation. Cancelling it cancels its children.
 */
public class Task implements TaskScope, TaskHandle {
    private enum State { NEW, ACTIVE, DONE, CANCELLED }

    private final ExecutionContext context;
    private final BinaryFunction<? super TaskScope, ? super ResultCallback<Object>, ?> block;
    private final ResultCallback<Object> listener;
    private final List<TaskHandle> children = new CopyOnWriteArrayList<TaskHandle>();
    private final CountDownLatch done = new CountDownLatch(1);
    private State state = State.NEW;
    private Object value;
    private Throwable error;

    /**
     * @param context  the executor to run on and the parent task (if any) it becomes a child of
     * @param listener told the outcome when the task ends; may be null
     */
    Task(ExecutionContext context,
         BinaryFunction<? super TaskScope, ? super ResultCallback<Object>, ?> block,
         ResultCallback<Object> listener) {
        this.context = new ExecutionContext(context.getExecutor(), this);
        this.block = block;
        this.listener = listener;
        Task parent = context.getTask();
        if (parent != null) {
            parent.attach(this);
        }
    }

    /**
     * Hands the block to the executor unless the task was started or ended before.
     *
     * @return true if this call started it
     */
    public boolean start() {
        synchronized (this) {
            if (state != State.NEW) {
                return false;
            }
            state = State.ACTIVE;
        }
        try {
            context.getExecutor().execute(this::runBlock);
        } catch (RuntimeException e) {
            finish(null, e);
        }
        return true;
    }

    public void cancel() {
        cancel(null);
    }

    /**
     * Ends the task as cancelled unless it has ended, then cancels its children. A running block
     * goes on until it checks (JobOps.ensureActive); its result is dropped.
     */
    @Override
    public void cancel(CancellationException cause) {
        CancellationException reason = cause != null ? cause : new CancellationException("Task was cancelled");
        synchronized (this) {
            if (state == State.DONE || state == State.CANCELLED) {
                return;
            }
            state = State.CANCELLED;
            error = reason;
        }
        done.countDown();
        for (TaskHandle child : children) {
            child.cancel(reason);
        }
        if (listener != null) {
            listener.complete(null, reason);
        }
    }

    /**
     * Starts the task if it is lazy and waits until it ends.
     */
    public void join() throws InterruptedException {
        start();
        done.await();
    }

    public List<TaskHandle> getChildren() {
        return new ArrayList<TaskHandle>(children);
    }

    public synchronized boolean isActive() {
        return state == State.ACTIVE;
    }

    public synchronized boolean isCancelled() {
        return state == State.CANCELLED;
    }

    public synchronized boolean isCompleted() {
        return state == State.DONE || state == State.CANCELLED;
    }

    /**
     * @return the exception that failed the task, the CancellationException that cancelled it, or null
     */
    public synchronized Throwable getError() {
        return error;
    }

    /**
     * This task's executor, with this task as the parent of the tasks started in it.
     */
    @Override
    public ExecutionContext getContext() {
        return context;
    }

    synchronized Object getValue() {
        return value;
    }

    /**
     * Adds a child; one added to a cancelled task is cancelled at once.
     */
    void attach(TaskHandle child) {
        children.add(child);
        CancellationException reason;
        synchronized (this) {
            if (state != State.CANCELLED) {
                return;
            }
            reason = (CancellationException) error;
        }
        child.cancel(reason);
    }

    private void runBlock() {
        synchronized (this) {
            if (state != State.ACTIVE) {
                return;
            }
        }
        Object result;
        try {
            result = block.invoke(this, (ResultCallback<Object>) this::finish);
        } catch (Throwable t) {
            finish(null, t);
            return;
        }
        finish(result, null);
    }

    private void finish(Object result, Throwable failure) {
        synchronized (this) {
            if (state != State.ACTIVE) {
                return;
            }
            state = State.DONE;
            value = result;
            error = failure;
        }
        done.countDown();
        if (listener != null) {
            listener.complete(result, failure);
        }
    }
}
