/*
 * Provider that builds a new IotCheckInSource on each get call, from the current
 * ShadowCheckInService and CheckInRepository. The constructor wraps the service's status stream,
 * so each instance has its own connected LiveData.
 */
package app.repository;

import javax.inject.Provider;

import app.iot.ShadowCheckInService;

public final class IotCheckInSourceFactory implements Provider {

    public final Provider<ShadowCheckInService> iotProvider;

    public final Provider<CheckInRepository> repositoryProvider;

    @Override
    public Object get() {
        return new IotCheckInSource(iotProvider.get(), repositoryProvider.get());
    }

    public IotCheckInSourceFactory(Provider<ShadowCheckInService> iotProvider, Provider<CheckInRepository> repositoryProvider) {
        super();
        this.iotProvider = iotProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
