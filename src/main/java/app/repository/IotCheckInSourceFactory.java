package app.repository;

import app.iot.ShadowCheckInService;

public final class IotCheckInSourceFactory implements m.a.a {

    public final m.a.a<ShadowCheckInService> iotProvider;

    public final m.a.a<CheckInRepository> repositoryProvider;

    /**
     * Each call builds a separate IotCheckInSource, with its own LiveData and its own request
     * subscription.
     */
    @Override
    public Object get() {
        return new IotCheckInSource(iotProvider.get(), repositoryProvider.get());
    }

    public IotCheckInSourceFactory(m.a.a<ShadowCheckInService> iotProvider, m.a.a<CheckInRepository> repositoryProvider) {
        super();
        this.iotProvider = iotProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
