/*
 * Provider that builds a new SubjectRepository on each get call, from the database object and Api
 * client its two providers return at that moment. A null from either provider makes the
 * constructor throw.
 */
package app.repository;

import javax.inject.Provider;

import jp.melbenix.dreamlinerexplorer.api.Api;

public final class SubjectRepositoryFactory implements Provider {

    public final Provider<app.assy.repository.SubjectRepository> subjectRepositoryProvider;

    public final Provider<Api> apiProvider;

    @Override
    public Object get() {
        return new SubjectRepository(subjectRepositoryProvider.get(), apiProvider.get());
    }

    public SubjectRepositoryFactory(Provider<app.assy.repository.SubjectRepository> subjectRepositoryProvider, Provider<Api> apiProvider) {
        super();
        this.subjectRepositoryProvider = subjectRepositoryProvider;
        this.apiProvider = apiProvider;
    }
}
