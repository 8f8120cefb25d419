package app.subject2;

import app.repository.SubjectRepository;

/**
 * Each get() builds a new SubjectViewModel from the subject repository.
 */
public final class SubjectListFactory implements m.a.a {
    public final m.a.a<SubjectRepository> provider;

    public SubjectListFactory(m.a.a<SubjectRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new SubjectViewModel(this.provider.get());
    }
}
