/*
 * Provider that builds a new LaunchViewModel on each get(). It pulls SyncDependencies,
 * CheckInRepository and AppSettings from its three providers at call time and passes them in that
 * order.
 */
package app.factory;

import app.pref.AppSettings;
import app.repository.CheckInRepository;
import app.repository.SyncDependencies;

import javax.inject.Provider;

public final class PresenterFactory implements Provider {

    public final Provider<SyncDependencies> presenterProvider;
    public final Provider<CheckInRepository> modelProvider;
    public final Provider<AppSettings> repositoryProvider;

    @Override
    public Object get() {
        // presenterProvider yields the SyncDependencies, modelProvider the CheckInRepository and
        // repositoryProvider the AppSettings.
        SyncDependencies presenter = (SyncDependencies) this.presenterProvider.get();
        CheckInRepository model = (CheckInRepository) this.modelProvider.get();
        AppSettings settings = (AppSettings) this.repositoryProvider.get();

        return new LaunchViewModel(presenter, model, settings);
    }

    public PresenterFactory(Provider<SyncDependencies> presenterProvider, Provider<CheckInRepository> modelProvider,
            Provider<AppSettings> repositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
