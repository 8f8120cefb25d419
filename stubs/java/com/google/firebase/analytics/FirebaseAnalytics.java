// Stand-in for Firebase Analytics, which no registry here serves: only the members the app calls.
// Analytics is a remote service; this copy writes each user property and event to the Android log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserProperty(String name, String value) {
        Log.i("Analytics", "user property " + name + " = " + value);
    }

    public void logEvent(String name, Bundle params) {
        Log.i("Analytics", "event " + name + (params != null ? " " + params : ""));
    }
}
