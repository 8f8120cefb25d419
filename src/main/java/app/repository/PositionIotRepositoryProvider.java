/*
 * Creates a new PositionIotRepository on every get from the PositionFeed the provider returns at
 * that moment. Each repository therefore owns its own trace, LiveData objects and subscription.
 */
package app.repository;

import app.iot.PositionFeed;

import javax.inject.Provider;

public final class PositionIotRepositoryProvider implements Provider<PositionIotRepository> {
    public final Provider<PositionFeed> provider;

    @Override
    public PositionIotRepository get() {
        PositionFeed iotClient = provider.get();
        return new PositionIotRepository(iotClient);
    }

    public PositionIotRepositoryProvider(Provider<PositionFeed> provider) {
        this.provider = provider;
    }
}
