package app.equipment.vm;

import app.repository.EquipmentRepository;

/**
 * Each get call builds a new EquipmentViewModel from a freshly resolved repository.
 */
public final class EquipmentDataProviderFactory implements m.a.a {
    public final m.a.a<EquipmentRepository> equipmentProvider;

    @Override
    public Object get() {
        EquipmentRepository repository = this.equipmentProvider.get();
        return new EquipmentViewModel(repository);
    }

    public EquipmentDataProviderFactory(m.a.a<EquipmentRepository> provider) {
        this.equipmentProvider = provider;
    }
}
