package app.di.repository;

import app.repository.EquipmentRepository;

/**
 * Each get() builds a new AssemblyViewModel from the equipment repository.
 */
public final class RepositoryFactory implements m.a.a {
    public final m.a.a<EquipmentRepository> provider;

    public RepositoryFactory(m.a.a<EquipmentRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AssemblyViewModel(this.provider.get());
    }
}
