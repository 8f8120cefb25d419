package app.repository;

import jp.melbenix.dreamlinerexplorer.api.Api;

import app.assy.repository.ContentsVersionRepository;
import app.pref.AppSettings;

public final class SyncDependenciesFactory implements m.a.a {

    public final m.a.a<ContentsVersionRepository> contentsVersionDatabaseProvider;

    public final m.a.a<Api> apiProvider;

    public final m.a.a<AppSettings> preferencesProvider;

    public final m.a.a<EquipmentRepository> equipmentRepositoryProvider;

    public final m.a.a<SubjectRepository> subjectRepositoryProvider;

    /**
     * Builds a new SyncDependencies per call. Each provider is queried once, left to right, in
     * constructor parameter order. Whether instances are shared depends on the providers, not on
     * this factory.
     */
    @Override
    public Object get() {
        return new SyncDependencies(contentsVersionDatabaseProvider.get(), apiProvider.get(), preferencesProvider.get(), equipmentRepositoryProvider.get(), subjectRepositoryProvider.get());
    }

    public SyncDependenciesFactory(m.a.a<ContentsVersionRepository> contentsVersionDatabaseProvider, m.a.a<Api> apiProvider, m.a.a<AppSettings> preferencesProvider, m.a.a<EquipmentRepository> equipmentRepositoryProvider, m.a.a<SubjectRepository> subjectRepositoryProvider) {
        super();
        this.contentsVersionDatabaseProvider = contentsVersionDatabaseProvider;
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
        this.equipmentRepositoryProvider = equipmentRepositoryProvider;
        this.subjectRepositoryProvider = subjectRepositoryProvider;
    }
}
