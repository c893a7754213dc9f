package app.coroutines;

import java.util.concurrent.Future;

public final class FutureCancel {
    private FutureCancel() {
    }

    /**
     * Ties the future to the call: cancelling the call cancels the future (without interrupting it).
     */
    public static void cancel(CancellableCall<?> call, Future<?> future) {
        call.invokeOnCancellation(() -> future.cancel(false));
    }
}
