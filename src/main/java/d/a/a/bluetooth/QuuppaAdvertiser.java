/*
 * Adapts the app-level QuuppaAdvertiser to the Advertiser interface and applies transmit power and
 * advertise mode from RemoteSettings at construction. setTagId zero-pads ids to twelve characters.
 * start checks the tag, the adapter and advertising support before broadcasting, and maps failure
 * codes to exceptions. stop completes whether or not stopping succeeds. Both return Completables
 * built with create, so nothing happens until a subscriber arrives.
 */
package d.a.a.bluetooth;

import android.bluetooth.le.AdvertiseCallback;
import android.content.Context;

import d.a.a.config.RemoteSettings;

import io.reactivex.Completable;

import java.util.Objects;

import kotlin.Unit;
import kotlin.text.StringsKt;

import app.bluetooth.QuuppaAdvertiser.AdvertiseMode;
import app.bluetooth.QuuppaAdvertiser.TagID;
import app.bluetooth.QuuppaAdvertiser.TxPowerLevel;

public final class QuuppaAdvertiser implements Advertiser {
    public final app.bluetooth.QuuppaAdvertiser quuppa;

    public QuuppaAdvertiser(Context context, RemoteSettings remoteSettings) {
        app.bluetooth.QuuppaAdvertiser advertiser =
                new app.bluetooth.QuuppaAdvertiser(context, "");

        TxPowerLevel tpl = remoteSettings.getAdvertisePower();
        // Each setting is written, and the broadcast restarted, only when it differs from the
        // current value, so an unchanged setting causes no restart.
        if (advertiser.txPowerLevel != tpl) {
            advertiser.txPowerLevel = tpl;
            advertiser.restartBroadcast();
        }

        AdvertiseMode am = remoteSettings.getAdvertiseMode();
        if (advertiser.advertiseMode != am) {
            advertiser.advertiseMode = am;
            advertiser.restartBroadcast();
        }

        quuppa = advertiser;
    }

    @Override
    public void setTagId(String tagId) {
        // padStart only lengthens, never truncates: for example "1A2B" becomes "000000001A2B", and
        // a 14-character id is kept as is.
        String lTagId = StringsKt.padStart(tagId, 12, '0');
        quuppa.setTagId(
                new TagID(
                        lTagId,
                        false
                )
        );
    }

    @Override
    public Completable start() {
        // Checks run in order on every subscription, and the first failing check ends with
        // onError. The order is: tag id, then a missing or disabled adapter, then advertising
        // support.
        return Completable.create(emitter -> {
            if (Objects.equals(quuppa.getTagId().getId(), "000000000000")) {
                emitter.onError(new UnregisteredTagException());
                return;
            }

            if (!(quuppa.adapter != null && quuppa.adapter.isEnabled())) {
                emitter.onError(new BluetoothDisabledException());
                return;
            }

            // The first two conditions already hold after the previous check. The test therefore
            // reduces to failing when the adapter lacks multiple-advertisement support and no
            // advertiser object exists.
            if (quuppa.adapter != null && quuppa.adapter.isEnabled()
                    && !(quuppa.adapter != null && quuppa.adapter.isMultipleAdvertisementSupported() || quuppa.advertiser != null)) {
                emitter.onError(new AdvertisingUnsupportedException());
                return;
            }

            // onError on a disposed emitter would go to RxJava's global error handler, so both
            // callbacks check isDisposed first. Each callback returns Unit because it is a Kotlin
            // function.
            quuppa.startBroadcast(
                    () -> {
                        if (!emitter.isDisposed()) {
                            emitter.onComplete();
                        }
                        return Unit.INSTANCE;
                    },
                    errorCode -> {
                        if (!emitter.isDisposed()) {
                            // Four codes become AdvertiseErrorException with the looked-up
                            // message. Feature-unsupported is reported as
                            // BluetoothDisabledException, and any other code becomes
                            // UnexpectedAdvertiseErrorException.
                            switch (errorCode) {
                                case AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE:
                                case AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS:
                                case AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED:
                                case AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR:
                                    emitter.onError(new AdvertiseErrorException(errorCode));
                                    break;

                                case AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED:
                                    emitter.onError(new BluetoothDisabledException());
                                    break;

                                default:
                                    emitter.onError(new UnexpectedAdvertiseErrorException(errorCode));
                                    break;
                            }
                        }
                        return Unit.INSTANCE;
                    }
            );
        });
    }

    @Override
    public Completable stop() {
        return Completable.create(emitter ->
                quuppa.stopBroadcast(
                        () -> {
                            // No isDisposed check is needed here, since onComplete on a disposed
                            // create emitter is ignored.
                            emitter.onComplete();
                            return Unit.INSTANCE;
                        },
                        errorCode -> {
                            // stopping is treated as complete even when it fails
                            emitter.onComplete();
                            return Unit.INSTANCE;
                        }
                )
        );
    }
}
