package app.pref;

import android.content.SharedPreferences;

import n.q.b.q_2;
import app.util.arrays.g_2;
import app.util.arrays.h;

/**
 * Reads one string key and returns defaultValue when the key is absent.
 */
public final class StringReader extends h implements q_2<SharedPreferences, String, String, String> {
    public final String key;
    public final String defaultValue;

    @Override
    public String b(SharedPreferences receiver, String unusedKey, String unusedValue) {
        return call(receiver, unusedKey, unusedValue);
    }

    private String call(SharedPreferences receiver, String unusedKey, String unusedValue) {
        if (receiver == null) {
            g_2.e("$receiver");
            throw null;
        }
        if (unusedKey == null) {
            g_2.e("<anonymous parameter 0>");
            throw null;
        }
        // The passed value is only null-checked. A null still throws even though it is never read.
        if (unusedValue == null) {
            g_2.e("<anonymous parameter 1>");
            throw null;
        }
        String value = receiver.getString(this.key, this.defaultValue);
        // Guards against a null from getString, so the result is non-null whenever defaultValue
        // is.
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
