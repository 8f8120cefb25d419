package app.passport;

import app.repository.CheckInRepository;

/**
 * Each get() builds a new CheckInViewModel from the check-in repository.
 */
public final class PassportPresenterFactory implements m.a.a {
    public final m.a.a<CheckInRepository> provider;

    public PassportPresenterFactory(m.a.a<CheckInRepository> provider2) {
        this.provider = provider2;
    }

    @Override
    public Object get() {
        return new CheckInViewModel(this.provider.get());
    }
}
