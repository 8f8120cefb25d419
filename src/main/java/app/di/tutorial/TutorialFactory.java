/*
 * Provider that builds a fresh TopicViewModel on each get(), passing the SubjectRepository
 * resolved from its injected provider at that moment.
 */
package app.di.tutorial;

import app.repository.SubjectRepository;

public final class TutorialFactory implements javax.inject.Provider {
    public final javax.inject.Provider<SubjectRepository> provider;

    public TutorialFactory(javax.inject.Provider<SubjectRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new TopicViewModel(this.provider.get());
    }
}
