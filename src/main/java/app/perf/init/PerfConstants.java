package app.perf.init;

/** Container for constants used by the SDK. */
public final class PerfConstants {
    public static final String sdkName = "FIREPERF";
    public static final String version = "20.5.1";
    public static final Boolean defaultEnabled = false;
}
