package app.checkin.vm;

import app.repository.CheckInRepository;

/**
 * Each get call returns a new CheckInViewModel built on the provided repository.
 */
public final class DialogViewModelFactory implements m.a.a {
    public final m.a.a<CheckInRepository> provider;

    @Override
    public Object get() {
        CheckInRepository repository = this.provider.get();
        return new CheckInViewModel(repository);
    }

    public DialogViewModelFactory(m.a.a<CheckInRepository> provider) {
        this.provider = provider;
    }
}
