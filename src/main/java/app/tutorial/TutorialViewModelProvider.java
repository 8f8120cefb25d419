package app.tutorial;

import app.pref.AppSettings;
import app.qr.di.QrCodeSource;
import app.repository.IotCheckInSource;

/**
 * Each get() builds a new QrViewModel from the QR source, the IoT check-in source, then settings,
 * in that order.
 */
public final class TutorialViewModelProvider implements m.a.a {
    public final m.a.a<QrCodeSource> checkInProvider;
    public final m.a.a<IotCheckInSource> stateProvider;
    public final m.a.a<AppSettings> repositoryProvider;

    public TutorialViewModelProvider(m.a.a<QrCodeSource> provider, m.a.a<IotCheckInSource> provider2, m.a.a<AppSettings> provider3) {
        this.checkInProvider = provider;
        this.stateProvider = provider2;
        this.repositoryProvider = provider3;
    }

    @Override
    public Object get() {
        return new QrViewModel(this.checkInProvider.get(), this.stateProvider.get(), this.repositoryProvider.get());
    }
}
