/*
 * LiveData of bitmaps fed by an RxJava Observable. The Observable is subscribed only while the
 * LiveData has active observers and is disposed when the last one goes inactive. Each activation
 * subscribes again, so the stream restarts whenever observers return.
 */
package app.tutorial;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public final class BitmapLiveData extends MutableLiveData<Bitmap> {
    public Disposable disposable;
    public final Observable observable;

    public BitmapLiveData(Observable observable) {
        this.observable = observable;
    }

    @Override
    public void onActive() {
        this.disposable = this.observable.subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object o) {
                // postValue hands the bitmap to the main thread, whichever thread the observable
                // emits on.
                BitmapLiveData.this.postValue((Bitmap) o);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                // The last posted value is kept when the stream fails.
            }
        });
    }

    @Override
    public void onInactive() {
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
