package app.pref;

import android.content.SharedPreferences;

import n.q.b.q_2;
import app.util.arrays.g_2;
import app.util.arrays.h;

/**
 * Writes one string under a fixed key into an editor that the caller applies.
 */
public final class StringWriter extends h implements q_2<SharedPreferences.Editor, String, String, SharedPreferences.Editor> {
    public final String key;

    @Override
    public SharedPreferences.Editor b(SharedPreferences.Editor receiver, String unusedKey, String value) {
        return call(receiver, unusedKey, value);
    }

    final SharedPreferences.Editor call(SharedPreferences.Editor receiver, String unusedKey, String value) {
        if (receiver == null) {
            g_2.e("$receiver");
            throw null;
        }
        if (unusedKey == null) {
            g_2.e("<anonymous parameter 0>");
            throw null;
        }
        // Null is rejected, so a string setting can never be cleared to null through this writer.
        if (value == null) {
            g_2.e("value");
            throw null;
        }
        // The key argument is ignored; this writer's own key is used.
        SharedPreferences.Editor editor = receiver.putString(this.key, value);
        g_2.b(editor, "putString(key, value)");
        return editor;
    }

    public StringWriter(String key) {
        super(3);
        this.key = key;
    }
}
