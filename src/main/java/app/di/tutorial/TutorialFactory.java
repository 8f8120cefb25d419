package app.di.tutorial;

import app.repository.SubjectRepository;

/**
 * Each get() builds a new TopicViewModel from the subject repository.
 */
public final class TutorialFactory implements m.a.a {
    public final m.a.a<SubjectRepository> provider;

    public TutorialFactory(m.a.a<SubjectRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new TopicViewModel(this.provider.get());
    }
}
