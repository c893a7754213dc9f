package callback;

/**
 * Handed to the analytics adapter at start; the adapter keeps it for its caller.
 */
public interface AnalyticsCallback {
}
