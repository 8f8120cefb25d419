/*
 * Builds a new QrCodeViewModel on every get call. assyProvider supplies the QrCodeSource and
 * handlerProvider the IotCheckInSource, and both are fetched at call time, in that order, not at
 * construction.
 */
package app.ui.factory;

import app.qr.di.QrCodeSource;
import app.repository.IotCheckInSource;

import javax.inject.Provider;

public final class AssyViewModelFactory implements Provider {
    public final Provider<QrCodeSource> assyProvider;
    public final Provider<IotCheckInSource> handlerProvider;

    @Override
    public Object get() {
        QrCodeSource qrCodeSource = this.assyProvider.get();
        IotCheckInSource checkInSource = this.handlerProvider.get();
        return new QrCodeViewModel(qrCodeSource, checkInSource);
    }

    public AssyViewModelFactory(Provider<QrCodeSource> provider, Provider<IotCheckInSource> provider2) {
        this.assyProvider = provider;
        this.handlerProvider = provider2;
    }
}
