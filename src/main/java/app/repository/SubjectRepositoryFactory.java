package app.repository;

import jp.melbenix.dreamlinerexplorer.api.Api;

public final class SubjectRepositoryFactory implements m.a.a {

    public final m.a.a<app.assy.repository.SubjectRepository> subjectRepositoryProvider;

    public final m.a.a<Api> apiProvider;

    /**
     * Builds a new SubjectRepository on every call from the current provider values. Nothing is
     * cached here.
     */
    @Override
    public Object get() {
        return new SubjectRepository(subjectRepositoryProvider.get(), apiProvider.get());
    }

    public SubjectRepositoryFactory(m.a.a<app.assy.repository.SubjectRepository> subjectRepositoryProvider, m.a.a<Api> apiProvider) {
        super();
        this.subjectRepositoryProvider = subjectRepositoryProvider;
        this.apiProvider = apiProvider;
    }
}
