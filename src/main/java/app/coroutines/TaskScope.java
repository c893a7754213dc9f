package app.coroutines;

import execution.ExecutionContext;

/**
 * Something tasks can be started in: its context names their executor and parent task.
 */
public interface TaskScope {
    ExecutionContext getContext();
}
