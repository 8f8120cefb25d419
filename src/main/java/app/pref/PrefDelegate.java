/*
 * Backs one preference with a cached value. The constructor reads it once through getter, and
 * getValue returns the cache. setValue stages the new value through setter, applies the editor,
 * then updates the cache.
 */
package app.pref;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class PrefDelegate<T> implements ReadWriteProperty<Object, T> {
    public final SharedPreferences preferences;
    public final Function3<SharedPreferences, String, T, T> getter;
    public final Function3<SharedPreferences.Editor, String, T, SharedPreferences.Editor> setter;
    public final String key;
    /**
     * Changed only by setValue, so it can drift from the file if other code writes the same key.
     */
    public T value;

    public T getValue(Object thisRef, KProperty<?> property) {
        if (property == null) {
            Intrinsics.checkNotNullParameter(property, "property");
            throw null;
        }
        return value;
    }

    public void setValue(Object thisRef, KProperty<?> property, T newValue) {
        if (property == null) {
            Intrinsics.checkNotNullParameter(property, "property");
            throw null;
        }
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // If setter throws, as StringWriter does for null, both apply and the cache update are
        // skipped.
        setter.invoke(editor, key, newValue);
        // apply updates the in-memory preferences at once, writes to disk asynchronously and
        // reports no result.
        editor.apply();
        value = newValue;
    }

    public PrefDelegate(SharedPreferences preferences, String key, Function3<? super SharedPreferences, ? super String, ? super T, ? extends T> getter, Function3<? super SharedPreferences.Editor, ? super String, ? super T, ? extends SharedPreferences.Editor> setter, T defaultValue) {
        if (key == null) {
            Intrinsics.checkNotNullParameter(key, "key");
            throw null;
        }
        this.preferences = preferences;
        this.key = key;
        this.getter = (Function3<SharedPreferences, String, T, T>) getter;
        this.setter = (Function3<SharedPreferences.Editor, String, T, SharedPreferences.Editor>) setter;
        // Both readers use their own default, but each rejects a null third argument, so
        // defaultValue must be non-null.
        this.value = (T) getter.invoke(preferences, key, defaultValue);
    }
}
