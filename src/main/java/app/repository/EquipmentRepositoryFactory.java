package app.repository;

import jp.melbenix.dreamlinerexplorer.api.Api;

public final class EquipmentRepositoryFactory implements m.a.a {

    public final m.a.a<app.assy.repository.EquipmentRepository> equipmentDatabaseProvider;

    public final m.a.a<Api> apiProvider;

    /**
     * Each call builds a new EquipmentRepository around whatever store and API the providers
     * return.
     */
    @Override
    public Object get() {
        return new EquipmentRepository(equipmentDatabaseProvider.get(), apiProvider.get());
    }

    public EquipmentRepositoryFactory(m.a.a<app.assy.repository.EquipmentRepository> equipmentDatabaseProvider, m.a.a<Api> apiProvider) {
        super();
        this.equipmentDatabaseProvider = equipmentDatabaseProvider;
        this.apiProvider = apiProvider;
    }
}
