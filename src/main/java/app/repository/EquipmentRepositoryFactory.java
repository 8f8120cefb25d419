/*
 * Provider that builds a new EquipmentRepository on each get call, taking the database object and
 * the Api client from their own providers at that moment. Both must be non-null or the constructor
 * throws.
 */
package app.repository;

import javax.inject.Provider;

import jp.melbenix.dreamlinerexplorer.api.Api;

public final class EquipmentRepositoryFactory implements Provider {

    public final Provider<app.assy.repository.EquipmentRepository> equipmentDatabaseProvider;

    public final Provider<Api> apiProvider;

    @Override
    public Object get() {
        return new EquipmentRepository(equipmentDatabaseProvider.get(), apiProvider.get());
    }

    public EquipmentRepositoryFactory(Provider<app.assy.repository.EquipmentRepository> equipmentDatabaseProvider, Provider<Api> apiProvider) {
        super();
        this.equipmentDatabaseProvider = equipmentDatabaseProvider;
        this.apiProvider = apiProvider;
    }
}
