/*
 * Provider that builds a new SubjectViewModel on every get() from the SubjectRepository its
 * injected provider returns at that call.
 */
package app.subject2;

import app.repository.SubjectRepository;

public final class SubjectListFactory implements javax.inject.Provider {
    public final javax.inject.Provider<SubjectRepository> provider;

    public SubjectListFactory(javax.inject.Provider<SubjectRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new SubjectViewModel(this.provider.get());
    }
}
