/*
 * Builds a new EquipmentViewModel on each get call, taking one instance from each of four injected
 * providers. The providers are queried at get time, not in the constructor, so each provider's own
 * scoping decides whether dependencies are shared across view models.
 */
package app.almerel;

import app.pref.AppSettings;
import app.repository.EquipmentRepository;
import app.repository.PhotoRepository;
import app.repository.SubjectRepository;

import javax.inject.Provider;

public final class PhotoViewModelFactory implements Provider {
    public final Provider<AppSettings> appRepositoryProvider;
    public final Provider<EquipmentRepository> preferencesProvider;
    public final Provider<SubjectRepository> databaseProvider;
    public final Provider<PhotoRepository> resourceProvider;

    @Override
    public EquipmentViewModel get() {
        // Match arguments by type parameter: appRepositoryProvider gives AppSettings,
        // preferencesProvider gives EquipmentRepository, databaseProvider gives SubjectRepository
        // and resourceProvider gives PhotoRepository.
        return new EquipmentViewModel(this.appRepositoryProvider.get(), this.preferencesProvider.get(), this.databaseProvider.get(), this.resourceProvider.get());
    }

    public PhotoViewModelFactory(Provider<AppSettings> appRepositoryProvider, Provider<EquipmentRepository> preferencesProvider, Provider<SubjectRepository> databaseProvider, Provider<PhotoRepository> resourceProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.databaseProvider = databaseProvider;
        this.resourceProvider = resourceProvider;
    }
}
