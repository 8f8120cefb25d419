/*
 * Puts a non-null String under a fixed key into a SharedPreferences editor, for use as a
 * PrefDelegate setter; the caller applies the editor.
 */
package app.pref;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringWriter extends Lambda<SharedPreferences.Editor> implements Function3<SharedPreferences.Editor, String, String, SharedPreferences.Editor> {
    public final String key;

    @Override
    public SharedPreferences.Editor invoke(SharedPreferences.Editor receiver, String unusedKey, String value) {
        return call(receiver, unusedKey, value);
    }

    final SharedPreferences.Editor call(SharedPreferences.Editor receiver, String unusedKey, String value) {
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            throw null;
        }
        if (unusedKey == null) {
            Intrinsics.checkNotNullParameter(unusedKey, "<anonymous parameter 0>");
            throw null;
        }
        // A null value throws here, so nothing is staged and PrefDelegate keeps its old cached
        // value.
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "value");
            throw null;
        }
        // Writes under this.key; the key argument is only null-checked.
        SharedPreferences.Editor editor = receiver.putString(this.key, value);
        Intrinsics.checkNotNullExpressionValue(editor, "putString(key, value)");
        return editor;
    }

    public StringWriter(String key) {
        super(3);
        this.key = key;
    }
}
