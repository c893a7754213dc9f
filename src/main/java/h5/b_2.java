package h5;

/**
 * Listener for the initialization of the ads SDK.
 */
public interface b_2 {
}
