package app.qr.di;

import android.graphics.Bitmap;

import app.auth.AuthConfig;
import app.qr.QrGenerator;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public final class QrCodeSourceImpl implements QrCodeSource {
    public final QrGenerator qrGenerator;
    public final AuthConfig authProvider;

    public QrCodeSourceImpl(QrGenerator qrGenerator, AuthConfig authProvider) {
        this.qrGenerator = qrGenerator;
        this.authProvider = authProvider;
    }

    @Override
    public Single<Bitmap> getQrCode() {
        // The identity id may need the network: it is fetched and the bitmap generated on subscribe, off the main thread.
        return Single.fromCallable(() -> qrGenerator.generate(authProvider.getProvider().getIdentityId())).subscribeOn(Schedulers.io());
    }

}
