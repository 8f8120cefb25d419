// Stand-in for Firebase Performance Monitoring's Trace (not served here): only the members the app
// calls. It times the span from start to stop and logs it with its attributes.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Trace {
    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private long startedAt = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public void stop() {
        if (startedAt >= 0) {
            Log.i("Performance", "trace " + name + " " + (SystemClock.elapsedRealtime() - startedAt) + " ms " + attributes);
            startedAt = -1;
        }
    }
}
