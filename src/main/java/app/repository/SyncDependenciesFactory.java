/*
 * Provider that builds a new SyncDependencies on each get call, taking one value from each of its
 * five providers in constructor order. Whether instances are shared between builds depends on what
 * each provider returns.
 */
package app.repository;

import javax.inject.Provider;

import jp.melbenix.dreamlinerexplorer.api.Api;

import app.assy.repository.ContentsVersionRepository;
import app.pref.AppSettings;

public final class SyncDependenciesFactory implements Provider {

    public final Provider<ContentsVersionRepository> contentsVersionDatabaseProvider;

    public final Provider<Api> apiProvider;

    /**
     * Supplies the AppSettings that holds the locale tag compared on each sync.
     */
    public final Provider<AppSettings> preferencesProvider;

    /**
     * Supplies the EquipmentRepository whose api and database the equipment part of a sync uses.
     */
    public final Provider<EquipmentRepository> equipmentRepositoryProvider;

    /**
     * Supplies the SubjectRepository used for the subject part of a sync.
     */
    public final Provider<SubjectRepository> subjectRepositoryProvider;

    @Override
    public Object get() {
        return new SyncDependencies(contentsVersionDatabaseProvider.get(), apiProvider.get(), preferencesProvider.get(), equipmentRepositoryProvider.get(), subjectRepositoryProvider.get());
    }

    public SyncDependenciesFactory(Provider<ContentsVersionRepository> contentsVersionDatabaseProvider, Provider<Api> apiProvider, Provider<AppSettings> preferencesProvider, Provider<EquipmentRepository> equipmentRepositoryProvider, Provider<SubjectRepository> subjectRepositoryProvider) {
        super();
        this.contentsVersionDatabaseProvider = contentsVersionDatabaseProvider;
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
        this.equipmentRepositoryProvider = equipmentRepositoryProvider;
        this.subjectRepositoryProvider = subjectRepositoryProvider;
    }
}
