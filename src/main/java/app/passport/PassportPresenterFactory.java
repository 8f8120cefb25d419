/*
 * Provider that builds a new CheckInViewModel on each get() from the CheckInRepository its
 * injected provider returns at that call.
 */
package app.passport;

import app.repository.CheckInRepository;

import javax.inject.Provider;

public final class PassportPresenterFactory implements Provider {
    public final Provider<CheckInRepository> provider;

    public PassportPresenterFactory(Provider<CheckInRepository> provider2) {
        this.provider = provider2;
    }

    @Override
    public Object get() {
        return new CheckInViewModel(this.provider.get());
    }
}
