/*
 * Provider that builds a new QrViewModel on each get(), passing a QrCodeSource, an
 * IotCheckInSource and AppSettings, in that order, from its three injected providers. Nothing is
 * cached, so each call resolves all three providers again.
 */
package app.tutorial;

import app.pref.AppSettings;
import app.qr.di.QrCodeSource;
import app.repository.IotCheckInSource;

import javax.inject.Provider;

public final class TutorialViewModelProvider implements Provider {
    public final Provider<QrCodeSource> checkInProvider;
    public final Provider<IotCheckInSource> stateProvider;
    public final Provider<AppSettings> repositoryProvider;

    public TutorialViewModelProvider(Provider<QrCodeSource> provider, Provider<IotCheckInSource> provider2, Provider<AppSettings> provider3) {
        this.checkInProvider = provider;
        this.stateProvider = provider2;
        this.repositoryProvider = provider3;
    }

    @Override
    public Object get() {
        return new QrViewModel(this.checkInProvider.get(), this.stateProvider.get(), this.repositoryProvider.get());
    }
}
