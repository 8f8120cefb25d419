/*
 * Creates MarkerViewModel instances on demand as a javax.inject Provider. The constructor only
 * stores seven providers, and nothing is resolved until get is called. Each call then asks every
 * provider for its current value and builds a new view model from those values. Whether the
 * dependencies are shared between view models depends on what each provider returns.
 */
package app.marker.ui;

import android.app.Application;

import d.a.a.config.RemoteSettings;
import app.pref.AppSettings;
import app.repository.EquipmentRepository;
import app.repository.PositionIotRepository;
import app.repository.SensorState;
import jp.melbenix.dreamlinerexplorer.repository.AdvertiseRepository;
import javax.inject.Provider;

public final class AppViewModelFactory implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<EquipmentRepository> equipmentRepositoryProvider;
    public final Provider<AdvertiseRepository> advertiseRepositoryProvider;
    public final Provider<PositionIotRepository> positionIotRepositoryProvider;
    public final Provider<SensorState> sensorStateProvider;
    public final Provider<AppSettings> appSettingsProvider;
    public final Provider<RemoteSettings> remoteSettingsProvider;

    /**
     * Providers are stored as given with no null checks, so a null provider only fails later,
     * inside get.
     */
    public AppViewModelFactory(Provider<Application> applicationProvider, Provider<EquipmentRepository> equipmentRepositoryProvider, Provider<AdvertiseRepository> advertiseRepositoryProvider, Provider<PositionIotRepository> positionIotRepositoryProvider, Provider<SensorState> sensorStateProvider, Provider<AppSettings> appSettingsProvider, Provider<RemoteSettings> remoteSettingsProvider) {
        this.applicationProvider = applicationProvider;
        this.equipmentRepositoryProvider = equipmentRepositoryProvider;
        this.advertiseRepositoryProvider = advertiseRepositoryProvider;
        this.positionIotRepositoryProvider = positionIotRepositoryProvider;
        this.sensorStateProvider = sensorStateProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.remoteSettingsProvider = remoteSettingsProvider;
    }

    @Override
    public final Object get() {
        // Arguments are passed by position in the same order as the fields. Reordering either side
        // must keep them matched to MarkerViewModel's constructor.
        return new MarkerViewModel(this.applicationProvider.get(), this.equipmentRepositoryProvider.get(), this.advertiseRepositoryProvider.get(), this.positionIotRepositoryProvider.get(), this.sensorStateProvider.get(), this.appSettingsProvider.get(), this.remoteSettingsProvider.get());
    }
}
