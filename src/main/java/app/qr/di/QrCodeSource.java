/*
 * Contract for a one-shot source of a QR code bitmap, delivered as an RxJava Single.
 */
package app.qr.di;

import android.graphics.Bitmap;

import io.reactivex.Single;

public interface QrCodeSource {
    Single<Bitmap> getQrCode();
}
