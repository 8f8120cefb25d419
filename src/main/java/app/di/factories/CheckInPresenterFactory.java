/*
 * Provider that builds a new StartupViewModel on every get(), pulling one SyncDependencies, one
 * EquipmentRepository and one SubjectRepository from the injected providers. The argument order
 * must match the view model's constructor.
 */
package app.di.factories;

import app.repository.EquipmentRepository;
import app.repository.SubjectRepository;
import app.repository.SyncDependencies;

public final class CheckInPresenterFactory implements javax.inject.Provider {
    public final javax.inject.Provider<SyncDependencies> sessionProvider;
    public final javax.inject.Provider<EquipmentRepository> stateProvider;
    public final javax.inject.Provider<SubjectRepository> repositoryProvider;

    public CheckInPresenterFactory(javax.inject.Provider<SyncDependencies> sessionProvider, javax.inject.Provider<EquipmentRepository> stateProvider, javax.inject.Provider<SubjectRepository> repositoryProvider) {
        this.sessionProvider = sessionProvider;
        this.stateProvider = stateProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // Each call resolves all three providers again, so no instance is cached here.
        return new StartupViewModel(this.sessionProvider.get(), this.stateProvider.get(), this.repositoryProvider.get());
    }
}
