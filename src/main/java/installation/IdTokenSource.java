/*
 * Supplies an installation id and an auth token as asynchronous Tasks, and forceRefresh asks for a
 * new token instead of a cached one.
 */
package installation;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface IdTokenSource {
    @NonNull
    Task<String> getId();

    @NonNull
    Task<InstallationTokenResult> getToken(boolean forceRefresh);
}
