package app.pref;

import android.content.SharedPreferences;

import n.q.b.q_2;
import app.util.arrays.g_2;
import app.util.arrays.h;

/**
 * Writes one boolean under a fixed key into an editor that the caller applies.
 */
public final class BoolWriter extends h implements q_2<SharedPreferences.Editor, String, Boolean, SharedPreferences.Editor> {
    public final String key;

    @Override
    public SharedPreferences.Editor b(SharedPreferences.Editor receiver, String unusedKey, Boolean value) {
        // A null value throws NullPointerException on unboxing, before anything is written.
        return call(receiver, unusedKey, value.booleanValue());
    }

    private SharedPreferences.Editor call(SharedPreferences.Editor receiver, String unusedKey, boolean value) {
        if (receiver == null) {
            g_2.e("$receiver");
            throw null;
        }
        if (unusedKey == null) {
            g_2.e("<anonymous parameter 0>");
            throw null;
        }
        // Writes under this writer's own key; the key argument is only null-checked.
        SharedPreferences.Editor editor = receiver.putBoolean(key, value);
        g_2.b(editor, "putBoolean(key, value)");
        return editor;
    }

    public BoolWriter(String key) {
        super(3);
        this.key = key;
    }
}
