package execution;

import app.coroutines.Task;

import java.util.concurrent.Executor;

/**
 * The executor a task runs on and the task it belongs to (null when it belongs to none).
 */
public final class ExecutionContext {
    private final Executor executor;
    private final Task task;

    public ExecutionContext(Executor executor, Task task) {
        if (executor == null) {
            throw new NullPointerException("executor");
        }
        this.executor = executor;
        this.task = task;
    }

    public Executor getExecutor() {
        return executor;
    }

    public Task getTask() {
        return task;
    }
}
