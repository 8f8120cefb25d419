package app.tutorial;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import i.p.p_2;
import i.p.r_2;
import i.p.s_2;

import app.util.arrays.g_2;

/**
 * When ready becomes true, this pushes the latest bitmap, which may be null. False or null ready
 * values are ignored.
 */
public final class ReadyStateObserver<T> implements s_2 {
    public final p_2 target;
    public final ReadyBitmapInitializer initializer;

    public ReadyStateObserver(p_2 liveData, ReadyBitmapInitializer initializer) {
        this.target = liveData;
        this.initializer = initializer;
    }

    @Override
    public void d(Object obj) {
        if (g_2.a((Boolean) obj, Boolean.TRUE)) {
            r_2 mutableLiveData = this.target;
            LiveData liveData = (LiveData) this.initializer.this$0.bitmap.getValue();
            mutableLiveData.i(liveData != null ? (Bitmap) liveData.d() : null);
        }
    }
}
