/*
 * Supplies a new AdvertiseRepository on every get. Each call pulls a CheckInRepository and an
 * Advertiser from their providers at that moment and passes them to the constructor in that order.
 */
package app.repository;

import app.assy.repository.CheckInRepository;
import d.a.a.bluetooth.Advertiser;

import javax.inject.Provider;

import jp.melbenix.dreamlinerexplorer.repository.AdvertiseRepository;

public final class AdvertiseRepositoryFactory implements Provider<AdvertiseRepository> {
    /**
     * Despite its name, this yields the CheckInRepository that becomes the first constructor
     * argument.
     */
    public final Provider<CheckInRepository> advertiseProvider;
    public final Provider<Advertiser> bluetoothProvider;

    @Override
    public AdvertiseRepository get() {
        CheckInRepository advertiseRepository = advertiseProvider.get();
        Advertiser advertiser = bluetoothProvider.get();
        return new AdvertiseRepository(
                advertiseRepository,
                advertiser
        );
    }

    public AdvertiseRepositoryFactory(Provider<CheckInRepository> advertiseProvider, Provider<Advertiser> bluetoothProvider) {
        this.advertiseProvider = advertiseProvider;
        this.bluetoothProvider = bluetoothProvider;
    }
}
