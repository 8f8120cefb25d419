package app.tutorial;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import i.p.p_2;
import i.p.s_2;

import app.util.arrays.g_2;

/**
 * Forwards a bitmap only while ready is true. Earlier bitmaps are held back until
 * ReadyStateObserver pushes the latest.
 */
public final class BitmapObserver<T> implements s_2 {
    public final p_2 target;
    public final ReadyBitmapInitializer initializer;

    public BitmapObserver(p_2 liveData, ReadyBitmapInitializer initializer) {
        this.target = liveData;
        this.initializer = initializer;
    }

    @Override
    public void d(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        LiveData liveData = (LiveData) this.initializer.this$0.ready.getValue();
        if (g_2.a(liveData != null ? (Boolean) liveData.d() : null, Boolean.TRUE)) {
            this.target.i(bitmap);
        }
    }
}
