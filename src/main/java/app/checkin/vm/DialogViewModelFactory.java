/*
 * Builds a new CheckInViewModel on every get call, taking the CheckInRepository from the injected
 * provider at that moment rather than at construction.
 */
package app.checkin.vm;

import app.repository.CheckInRepository;

import javax.inject.Provider;

public final class DialogViewModelFactory implements Provider {
    public final Provider<CheckInRepository> provider;

    @Override
    public Object get() {
        CheckInRepository repository = this.provider.get();
        return new CheckInViewModel(repository);
    }

    public DialogViewModelFactory(Provider<CheckInRepository> provider) {
        this.provider = provider;
    }
}
