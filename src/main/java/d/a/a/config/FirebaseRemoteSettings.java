/*
 * Reads advertising and feature settings from Firebase Remote Config, registering local defaults
 * at construction so the getters return those values until fetched ones are activated. fetch
 * activates new values only on success, so they apply to later getter calls, not to objects
 * already built from earlier reads. Advertise mode and power are stored as numbers and mapped to
 * enum constants, with balanced mode and medium power as the fallbacks when no constant matches.
 */
package d.a.a.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.bluetooth.QuuppaAdvertiser;

public final class FirebaseRemoteSettings implements RemoteSettings {
    private static final String advertisePowerKey = "quuppa_advertise_power";
    private static final String advertiseModeKey = "quuppa_advertise_mode";
    private static final String findAreaRadiusKey = "find_area_radius";
    private static final String shouldRequestReviewKey = "should_request_review";

    public final FirebaseRemoteConfig remoteConfig;

    // minimum fetch interval in seconds
    public final long fetchInterval;

    public FirebaseRemoteSettings() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettings(
                new FirebaseRemoteConfigSettings.Builder().build()
        );

        // The numeric defaults are Long and Float values, read back through getLong and getDouble.
        Map<String, Object> defaultValues = MapsKt.<String, Object>mapOf(
                new Pair<>(advertisePowerKey, 2L),
                new Pair<>(advertiseModeKey, 1L),
                new Pair<>(findAreaRadiusKey, 3.5f),
                new Pair<>(shouldRequestReviewKey, false)
        );
        remoteConfig.setDefaults(defaultValues);

        // 1200 seconds is 20 minutes; a fetch within that window of the last one is served from
        // the cache.
        fetchInterval = 1200L;
    }

    @Override
    public void fetch() {
        // Values are activated only after a successful fetch. On failure nothing is activated, and
        // the getters keep returning the current values.
        remoteConfig
                .fetch(fetchInterval)
                .addOnSuccessListener(unused -> remoteConfig.activateFetched());
    }

    @Override
    public QuuppaAdvertiser.AdvertiseMode getAdvertiseMode() {
        // The long is narrowed to int before matching. For example, a stored 1 selects whichever
        // mode has modeValue 1, and a value that matches no constant yields BALANCED.
        int advertiseModeValue = (int) remoteConfig.getLong(advertiseModeKey);

        for (QuuppaAdvertiser.AdvertiseMode mode : QuuppaAdvertiser.AdvertiseMode.values()) {
            if (mode.modeValue == advertiseModeValue) {
                return mode;
            }
        }
        return QuuppaAdvertiser.AdvertiseMode.ADVERTISE_MODE_BALANCED;
    }

    @Override
    public QuuppaAdvertiser.TxPowerLevel getAdvertisePower() {
        // Same lookup as for the mode: powerValue is compared with the narrowed value, and MEDIUM
        // is the fallback.
        int advertisePowerValue = (int) remoteConfig.getLong(advertisePowerKey);

        for (QuuppaAdvertiser.TxPowerLevel level : QuuppaAdvertiser.TxPowerLevel.values()) {
            if (level.powerValue == advertisePowerValue) {
                return level;
            }
        }
        return QuuppaAdvertiser.TxPowerLevel.ADVERTISE_TX_POWER_MEDIUM;
    }

    @Override
    public float getFindAreaRadius() {
        // Read as a double and narrowed to float, so the 3.5 default comes back as 3.5f.
        return (float) remoteConfig.getDouble(findAreaRadiusKey);
    }

    @Override
    public boolean getShouldRequestReview() {
        return remoteConfig.getBoolean(shouldRequestReviewKey);
    }
}
