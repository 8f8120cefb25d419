/*
 * Provider that builds a new AssemblyViewModel on every get() from the EquipmentRepository its
 * injected provider supplies; nothing is cached.
 */
package app.di.repository;

import app.repository.EquipmentRepository;

public final class RepositoryFactory implements javax.inject.Provider {
    public final javax.inject.Provider<EquipmentRepository> provider;

    public RepositoryFactory(javax.inject.Provider<EquipmentRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AssemblyViewModel(this.provider.get());
    }
}
