package app.repository;

import app.assy.repository.PhotoRepository;

import javax.inject.Provider;

/**
 * Builds a new app.repository.PhotoRepository on each get, using the PhotoRepository current at that moment.
 */
public final class PositionDataSourceProvider implements Provider<app.repository.PhotoRepository> {
    public final Provider<PhotoRepository> provider;

    @Override
    public app.repository.PhotoRepository get() {
        PhotoRepository photoRepository = provider.get();
        return new app.repository.PhotoRepository(photoRepository);
    }

    public PositionDataSourceProvider(Provider<PhotoRepository> provider) {
        this.provider = provider;
    }
}
