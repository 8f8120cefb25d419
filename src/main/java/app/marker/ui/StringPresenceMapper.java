/*
 * Maps a String to the held LiveData when the string is non-null, and to null otherwise; the
 * string's content is never checked.
 */
package app.marker.ui;

import androidx.lifecycle.LiveData;

import androidx.arch.core.util.Function;

public final class StringPresenceMapper<I, O> implements Function {
    public final LiveData liveData;

    public StringPresenceMapper(LiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public Object apply(Object obj) {
        if (((String) obj) != null) {
            return this.liveData;
        }
        return null;
    }
}
