/*
 * Provider that builds a new CheckInViewModel on every get() call from four injected providers:
 * auth config, equipment repository, check-in repository and app settings. Each dependency is
 * fetched from its provider at the moment get() runs, not when the factory is constructed.
 */
package app.checkin;

import app.auth.AuthConfig;
import app.pref.AppSettings;
import app.repository.CheckInRepository;
import app.repository.EquipmentRepository;

import javax.inject.Provider;

public final class HomeDependencyFactory implements Provider {

    public final Provider<AuthConfig> authConfigProvider;
    public final Provider<EquipmentRepository> equipmentRepositoryProvider;
    public final Provider<CheckInRepository> checkInRepositoryProvider;
    public final Provider<AppSettings> appSettingsProvider;

    public HomeDependencyFactory(Provider<AuthConfig> provider, Provider<EquipmentRepository> provider2, Provider<CheckInRepository> provider3, Provider<AppSettings> provider4) {
        this.authConfigProvider = provider;
        this.equipmentRepositoryProvider = provider2;
        this.checkInRepositoryProvider = provider3;
        this.appSettingsProvider = provider4;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The arguments must stay in the CheckInViewModel constructor's order; the four providers
        // are queried left to right.
        return new CheckInViewModel(this.authConfigProvider.get(), this.equipmentRepositoryProvider.get(), this.checkInRepositoryProvider.get(), this.appSettingsProvider.get());
    }
}
