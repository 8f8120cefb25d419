package app.ui.factory;

import app.qr.di.QrCodeSource;
import app.repository.IotCheckInSource;

/**
 * Builds a new QrCodeViewModel on every get call, resolving the QR source before the check-in
 * source.
 */
public final class AssyViewModelFactory implements m.a.a {
    public final m.a.a<QrCodeSource> assyProvider;
    public final m.a.a<IotCheckInSource> handlerProvider;

    @Override
    public Object get() {
        QrCodeSource qrCodeSource = this.assyProvider.get();
        IotCheckInSource checkInSource = this.handlerProvider.get();
        return new QrCodeViewModel(qrCodeSource, checkInSource);
    }

    public AssyViewModelFactory(m.a.a<QrCodeSource> provider, m.a.a<IotCheckInSource> provider2) {
        this.assyProvider = provider;
        this.handlerProvider = provider2;
    }
}
