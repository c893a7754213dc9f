/*
 * Stand-in for the Firebase core SDK (FirebaseApp), which is not served here: keeps one default app
 * per Application and records every initializeApp call in FirebaseApp.calls. A new Application (a
 * new process; each Robolectric test has its own) gets a new default app.
 */
package com.google.firebase;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseApp {
    private static final String TAG = "FirebaseApp";
    /** What the SDK was told, one line per call. */
    public static final List<String> calls = new CopyOnWriteArrayList<>();
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** The application context the app was initialized with. */
    public Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String line;
        if (defaultApp == null || defaultApp.getApplicationContext() != app) {
            defaultApp = new FirebaseApp(app);
            line = "initializeApp(" + app.getPackageName() + "): default app created";
        } else {
            line = "initializeApp(" + app.getPackageName() + "): default app already initialized";
        }
        calls.add(line);
        Log.i(TAG, line);
        return defaultApp;
    }

    /** The default app; like the SDK, fails when initializeApp has not run in this process. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized; call FirebaseApp.initializeApp(Context) first");
        }
        return defaultApp;
    }
}
