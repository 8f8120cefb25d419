package app.tutorial;

import android.graphics.Bitmap;

import i.p.r_2;

import l.a.n_2;

/**
 * g() subscribes and posts each emitted item as a Bitmap. h() disposes that subscription.
 */
public final class BitmapLiveData extends r_2<Bitmap> {
    public l.a.v.c disposable;
    public final n_2 observable;

    public BitmapLiveData(n_2 observable) {
        this.observable = observable;
    }

    @Override
    public void g() {
        this.disposable = this.observable.f(new l.a.x.c() {
            @Override
            public final void g(Object o) {
                BitmapLiveData.this.i((Bitmap) o);
            }
        }, l.a.y.b.a.d, l.a.y.b.a.b, l.a.y.b.a.c);
    }

    @Override
    public void h() {
        // Null until g() has run, hence the check.
        l.a.v.c disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
