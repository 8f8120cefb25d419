package app.pref;

import android.content.SharedPreferences;

import n.q.b.q_2;
import app.util.arrays.g_2;
import n.t.f;

/**
 * Caches one preference value. It is read once at construction and then updated in memory on every
 * write.
 */
public final class PrefDelegate<T> implements n.r.c<Object, T> {
    public final SharedPreferences preferences;
    public final q_2<SharedPreferences, String, T, T> getter;
    public final q_2<SharedPreferences.Editor, String, T, SharedPreferences.Editor> setter;
    public final String key;
    public T value;

    public T b(Object thisRef, f<?> property) {
        if (property == null) {
            g_2.e("property");
            throw null;
        }
        // Returns the cached value, so changes made to the same key outside this delegate are not
        // seen.
        return value;
    }

    public void a(Object thisRef, f<?> property, T newValue) {
        if (property == null) {
            g_2.e("property");
            throw null;
        }
        SharedPreferences.Editor editor = preferences.edit();
        g_2.b(editor, "editor");
        setter.b(editor, key, newValue);
        // apply() writes to disk asynchronously. The cache is updated right after, so reads see
        // the new value at once.
        editor.apply();
        value = newValue;
    }

    public PrefDelegate(SharedPreferences preferences, String key, q_2<? super SharedPreferences, ? super String, ? super T, ? extends T> getter, q_2<? super SharedPreferences.Editor, ? super String, ? super T, ? extends SharedPreferences.Editor> setter, T defaultValue) {
        if (key == null) {
            g_2.e("key");
            throw null;
        }
        this.preferences = preferences;
        this.key = key;
        this.getter = (q_2<SharedPreferences, String, T, T>) getter;
        this.setter = (q_2<SharedPreferences.Editor, String, T, SharedPreferences.Editor>) setter;
        // The getter runs only here, giving the stored value at creation time, or defaultValue if
        // the key is absent.
        this.value = (T) getter.b(preferences, key, defaultValue);
    }
}
