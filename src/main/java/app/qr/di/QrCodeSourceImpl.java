package app.qr.di;

import android.graphics.Bitmap;

import app.auth.AuthConfig;
import app.qr.QrGenerator;
import io.reactivex.Single;

public final class QrCodeSourceImpl implements QrCodeSource {
    public final QrGenerator qrGenerator;
    public final AuthConfig authProvider;

    public QrCodeSourceImpl(QrGenerator qrGenerator, AuthConfig authProvider) {
        this.qrGenerator = qrGenerator;
        this.authProvider = authProvider;
    }

    @Override
    public Single<Bitmap> getQrCode() {
        // The bitmap is generated when getQrCode is called, not on subscribe, so generation errors
        // throw here instead of reaching onError.
        return Single.just(qrGenerator.generate(authProvider.getProvider().getIdentityId()));
    }

}
