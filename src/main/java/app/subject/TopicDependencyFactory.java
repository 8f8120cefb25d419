/*
 * Provider that creates a new SubjectViewModel on each get() call, taking the subject repository
 * from its injected provider at that moment.
 */
package app.subject;

import app.repository.SubjectRepository;

import javax.inject.Provider;

public final class TopicDependencyFactory implements Provider {

    public final Provider<SubjectRepository> subjectRepositoryProvider;

    public TopicDependencyFactory(Provider<SubjectRepository> provider) {
        this.subjectRepositoryProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new SubjectViewModel(this.subjectRepositoryProvider.get());
    }
}
