/*
 * Puts a boolean under a fixed key into a SharedPreferences editor, for use as a PrefDelegate
 * setter; the caller saves the editor.
 */
package app.pref;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BoolWriter extends Lambda<SharedPreferences.Editor> implements Function3<SharedPreferences.Editor, String, Boolean, SharedPreferences.Editor> {
    public final String key;

    @Override
    public SharedPreferences.Editor invoke(SharedPreferences.Editor receiver, String unusedKey, Boolean value) {
        // Unboxing happens here, so a null value throws NullPointerException before anything is
        // put.
        return call(receiver, unusedKey, value.booleanValue());
    }

    private SharedPreferences.Editor call(SharedPreferences.Editor receiver, String unusedKey, boolean value) {
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            throw null;
        }
        if (unusedKey == null) {
            Intrinsics.checkNotNullParameter(unusedKey, "<anonymous parameter 0>");
            throw null;
        }
        // Stages the value in the editor only; PrefDelegate.setValue applies it afterwards. The
        // passed key is only null-checked.
        SharedPreferences.Editor editor = receiver.putBoolean(key, value);
        Intrinsics.checkNotNullExpressionValue(editor, "putBoolean(key, value)");
        return editor;
    }

    public BoolWriter(String key) {
        super(3);
        this.key = key;
    }
}
