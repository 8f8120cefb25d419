/*
 * Source of tunable values: fetch refreshes them, and the getters return advertise mode, advertise
 * power, find-area radius and whether to request a review.
 */
package d.a.a.config;

import app.bluetooth.QuuppaAdvertiser;

public interface RemoteSettings {
    void fetch();

    QuuppaAdvertiser.AdvertiseMode getAdvertiseMode();

    QuuppaAdvertiser.TxPowerLevel getAdvertisePower();

    float getFindAreaRadius();

    boolean getShouldRequestReview();
}
