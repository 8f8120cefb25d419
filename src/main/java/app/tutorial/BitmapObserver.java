/*
 * MediatorLiveData source observer for the QR bitmap. A new bitmap reaches the mediator only while
 * the view model's ready flag is true; otherwise it is dropped. ReadyStateObserver covers the
 * other order, publishing the bitmap once ready turns true.
 */
package app.tutorial;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapObserver<T> implements Observer {
    public final MediatorLiveData target;
    public final QrViewModel initializer;

    public BitmapObserver(MediatorLiveData liveData, QrViewModel initializer) {
        this.target = liveData;
        this.initializer = initializer;
    }

    @Override
    public void onChanged(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        LiveData liveData = this.initializer.getReady();
        if (Intrinsics.areEqual(liveData != null ? (Boolean) liveData.getValue() : null, Boolean.TRUE)) {
            this.target.setValue(bitmap);
        }
    }
}
