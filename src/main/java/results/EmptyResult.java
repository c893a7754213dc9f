package results;

/**
 * The single "no value", the result of a block that yields nothing.
 */
public enum EmptyResult {
    INSTANCE
}
