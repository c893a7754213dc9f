/*
 * Callback with one onClose notification that takes no arguments.
 */
package callbacks;

public interface CloseCallback {
    void onClose();
}
