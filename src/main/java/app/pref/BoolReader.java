/*
 * Reads a boolean from SharedPreferences under the key and default fixed at construction, for use
 * as a PrefDelegate getter.
 */
package app.pref;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BoolReader extends Lambda<Boolean> implements Function3<SharedPreferences, String, Boolean, Boolean> {
    public final String key;
    public final boolean defaultValue;

    @Override
    public Boolean invoke(SharedPreferences receiver, String unusedKey, Boolean unusedValue) {
        // The third argument is unboxed first, so a null Boolean throws NullPointerException even
        // though the value is not used.
        return call(receiver, unusedKey, unusedValue.booleanValue());
    }

    private boolean call(SharedPreferences receiver, String unusedKey, boolean unusedValue) {
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            throw null;
        }
        if (unusedKey == null) {
            Intrinsics.checkNotNullParameter(unusedKey, "<anonymous parameter 0>");
            throw null;
        }
        // Uses this.key and this.defaultValue rather than the arguments; a missing key yields
        // defaultValue.
        return receiver.getBoolean(key, defaultValue);
    }

    public BoolReader(String key, boolean defaultValue) {
        super(3);
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
