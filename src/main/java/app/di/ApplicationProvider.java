/*
 * Supplies the Application taken from the wrapped provider, failing with NullPointerException when
 * either the module or the application is null.
 */
package app.di;

import android.app.Application;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Raw Provider, so get is typed as Object and callers see the Application only after a cast.
 */
public final class ApplicationProvider implements Provider {
    public final AppModule module;
    public final Provider<Application> applicationProvider;

    @Override
    public Object get() {
        // The module only checks the application and hands it back.
        AppModule module = this.module;
        Application application = applicationProvider.get();
        Objects.requireNonNull(module);
        if (application == null) {
            Objects.requireNonNull(application, "application");
            throw null;
        }
        return application;
    }


    public ApplicationProvider(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }
}
