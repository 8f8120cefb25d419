/*
 * Creates a new EquipmentViewModel each time get is called. The EquipmentRepository is taken from
 * the injected provider at that moment, so that provider alone decides whether the repository is
 * shared.
 */
package app.equipment.vm;

import app.repository.EquipmentRepository;

public final class EquipmentDataProviderFactory implements javax.inject.Provider {
    public final javax.inject.Provider<EquipmentRepository> equipmentProvider;

    @Override
    public Object get() {
        EquipmentRepository repository = this.equipmentProvider.get();
        return new EquipmentViewModel(repository);
    }

    public EquipmentDataProviderFactory(javax.inject.Provider<EquipmentRepository> provider) {
        this.equipmentProvider = provider;
    }
}
