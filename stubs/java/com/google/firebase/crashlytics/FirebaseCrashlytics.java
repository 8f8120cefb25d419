// Stand-in for Firebase Crashlytics, which no registry here serves: only the members the app calls.
// Crash-reporting is a remote service; this copy writes each report to the Android log instead.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("Crashlytics", "non-fatal exception", throwable);
    }

    public void setCustomKey(String key, String value) {
        Log.i("Crashlytics", key + " = " + value);
    }

    public void setUserId(String identifier) {
        Log.i("Crashlytics", "user id = " + identifier);
    }
}
