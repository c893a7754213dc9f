/*
 * Stand-in for the Firebase core SDK, which is not served here: its app object under the renamed
 * name that app.perf.init was compiled against. FirebaseApp is the same object under its readable
 * name (it extends this class), so FirebaseApp.getInstance() can be handed to PerfInitializer.
 */
package com.google.firebase;

import android.content.Context;

public class f_2 {
    private final Context applicationContext;

    protected f_2(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** The application context the app was initialized with. */
    public Context k() {
        return applicationContext;
    }
}
