/*
 * Observer of the ready flag. When it turns true, the mediator receives the view model's current
 * bitmap, which is null if none has arrived yet. False or null leaves the mediator as it is, and
 * BitmapObserver forwards later bitmaps.
 */
package app.tutorial;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ReadyStateObserver<T> implements Observer {
    public final MediatorLiveData target;
    public final QrViewModel initializer;

    public ReadyStateObserver(MediatorLiveData liveData, QrViewModel initializer) {
        this.target = liveData;
        this.initializer = initializer;
    }

    @Override
    public void onChanged(Object obj) {
        if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
            MutableLiveData mutableLiveData = this.target;
            LiveData liveData = this.initializer.getBitmap();
            mutableLiveData.setValue(liveData != null ? (Bitmap) liveData.getValue() : null);
        }
    }
}
