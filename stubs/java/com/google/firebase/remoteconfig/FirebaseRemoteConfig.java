// Stand-in for Firebase Remote Config, which no registry here serves: only the members the app calls.
// The config server's values are the Java system properties named remoteconfig.<key> on this machine:
// a fetch takes them, activation makes them the active values, and the getters read an active value
// before the default the app registered. Values are kept as strings and converted on reading as the
// real client does.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static final String SERVER_PREFIX = "remoteconfig.";

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    public void setDefaults(Map<String, Object> defaultValues) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : defaultValues.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /** Takes the values the server holds (remoteconfig.<key> system properties). */
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        fetched.clear();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(SERVER_PREFIX)) {
                fetched.put(name.substring(SERVER_PREFIX.length()), System.getProperty(name));
            }
        }
        return Tasks.forResult(null);
    }

    /** Makes the fetched values the active ones (none: the defaults); true when there were any. */
    public synchronized boolean activateFetched() {
        active.clear();
        active.putAll(fetched);
        return !active.isEmpty();
    }

    private synchronized String value(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    public long getLong(String key) {
        String value = value(key);
        return value != null ? Long.parseLong(value) : 0L;
    }

    public double getDouble(String key) {
        String value = value(key);
        return value != null ? Double.parseDouble(value) : 0.0;
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(value(key));
    }
}
