/*
 * Receives an Android Message through a single handleMessage call.
 */
package callback;

import android.os.Message;

public interface MessageCallback {
    void handleMessage(Message msg);
}
