package app.repository;

import app.assy.repository.PhotoRepository;

import javax.inject.Provider;

/**
 * Builds a new PositionDataSource on each get, using the PhotoRepository current at that moment.
 */
public final class PositionDataSourceProvider implements Provider<PositionDataSource> {
    public final Provider<PhotoRepository> provider;

    @Override
    public PositionDataSource get() {
        PhotoRepository photoRepository = provider.get();
        return new PositionDataSource(photoRepository);
    }

    public PositionDataSourceProvider(Provider<PhotoRepository> provider) {
        this.provider = provider;
    }
}
