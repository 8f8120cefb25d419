/*
 * Provider that creates a fresh CollectionViewModel on each get() call, pulling an equipment
 * repository and a check-in repository from their injected providers at that moment.
 */
package app.collection;

import app.repository.CheckInRepository;
import app.repository.EquipmentRepository;

import javax.inject.Provider;

public final class CollectionDependencyFactory implements Provider {

    public final Provider<EquipmentRepository> equipmentRepositoryProvider;
    public final Provider<CheckInRepository> checkInRepositoryProvider;

    public CollectionDependencyFactory(Provider<EquipmentRepository> provider, Provider<CheckInRepository> provider2) {
        this.equipmentRepositoryProvider = provider;
        this.checkInRepositoryProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Argument order follows the CollectionViewModel constructor.
        return new CollectionViewModel(this.equipmentRepositoryProvider.get(), this.checkInRepositoryProvider.get());
    }
}
