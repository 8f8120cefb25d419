/*
 * Supplies a new AssyPhotoViewModel on each get(), pulling an EquipmentRepository and a
 * PhotoRepository from the two held providers at call time.
 */
package app.album;

import app.repository.EquipmentRepository;
import app.repository.PhotoRepository;

import javax.inject.Provider;

public final class AlbumFactory implements Provider {
    public final Provider<EquipmentRepository> sourceProvider;
    public final Provider<PhotoRepository> targetProvider;

    public AlbumFactory(Provider<EquipmentRepository> source, Provider<PhotoRepository> target) {
        sourceProvider = source;
        targetProvider = target;
    }

    public @Override Object get() {
        // The raw Provider type makes get() return Object, so callers must cast the result.
        return new AssyPhotoViewModel(sourceProvider.get(), targetProvider.get());
    }
}
