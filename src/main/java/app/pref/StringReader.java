/*
 * Reads a String from SharedPreferences under a fixed key with a fixed default, for use as a
 * PrefDelegate getter; it returns null only if that default is null.
 */
package app.pref;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringReader extends Lambda<String> implements Function3<SharedPreferences, String, String, String> {
    public final String key;
    public final String defaultValue;

    @Override
    public String invoke(SharedPreferences receiver, String unusedKey, String unusedValue) {
        return call(receiver, unusedKey, unusedValue);
    }

    private String call(SharedPreferences receiver, String unusedKey, String unusedValue) {
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            throw null;
        }
        if (unusedKey == null) {
            Intrinsics.checkNotNullParameter(unusedKey, "<anonymous parameter 0>");
            throw null;
        }
        // Must be non-null even though it is never read; PrefDelegate passes its default here.
        if (unusedValue == null) {
            Intrinsics.checkNotNullParameter(unusedValue, "<anonymous parameter 1>");
            throw null;
        }
        String value = receiver.getString(this.key, this.defaultValue);
        // Falls back to defaultValue when getString yields null. A non-String value stored under
        // the key throws ClassCastException instead.
        if (value == null) {
            value = this.defaultValue;
        }
        return value;
    }

    public StringReader(String key, String defaultValue) {
        super(3);
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
