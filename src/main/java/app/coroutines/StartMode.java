package app.coroutines;

/**
 * When a new task starts: DEFAULT at once, LAZY only on start(), join() or await().
 */
public enum StartMode {
    DEFAULT,
    LAZY
}
