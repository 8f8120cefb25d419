/*
 * Feeds the check-in screen from the IoT shadow service through two LiveData. checkIn requests the
 * check-in state each time it becomes active, posting REQUESTING and then SUCCESS or ERROR through
 * ShadowResponseConsumer and ErrorConsumer, and it drops the request when inactive. connected
 * follows the client status stream as a Boolean, through ConnectedMapper and ConnectedStatus.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import java.util.Objects;

import app.iot.ShadowCheckInService;
import unnamed.ShadowSyncFunction;
import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn;

/**
 * IoTチェックインデータのソース。
 */
public final class IotCheckInSource {

    public final ShadowCheckInService iot;
    public final CheckInRepository repository;

    /**
     * The writable side; the consumers built in onActive post into it.
     */
    public final MutableLiveData<Resource<CheckIn>> checkInLiveData;

    public final LiveData<Boolean> connected;
    /**
     * The same object as checkInLiveData, typed read-only for observers.
     */
    public final LiveData<Resource<CheckIn>> checkIn;

    /**
     * Holds the observer of the most recent request only. Each activation replaces it, so
     * onInactive disposes only the newest one.
     */
    public Disposable disposable;

    /**
     * A null iot or repository makes Intrinsics.checkNotNullParameter throw.
     */
    public IotCheckInSource(ShadowCheckInService iot,
                            CheckInRepository repository) {
        if (iot == null) {
            Intrinsics.checkNotNullParameter(iot, "iot");
        }
        if (repository == null) {
            Intrinsics.checkNotNullParameter(repository, "repository");
        }
        this.iot = iot;
        this.repository = repository;
        checkInLiveData = new MutableLiveData<Resource<CheckIn>>() {
            @Override
            public void onActive() {
                IotCheckInSource source = IotCheckInSource.this;
                // A new request is made on every activation, so the check-in state is fetched
                // again each time.
                Single single = source.iot.getCheckIn();
                // This is placed after the flatMaps, so REQUESTING is posted as soon as subscribe
                // is called, before the request's result can arrive.
                Consumer onSubscribe = o -> source.checkInLiveData.postValue(
                        new Resource<>(Resource.Status.REQUESTING, null, null));
                // A null Single from getCheckIn throws here, before the chain is built.
                Objects.requireNonNull(single);
                ShadowResponseConsumer onSuccess = new ShadowResponseConsumer<>(source);
                ErrorConsumer onError = new ErrorConsumer<>(source);
                // The desired check-in is stored (kind 1), then reported to the shadow (kind 0),
                // before observers get it.
                Disposable observer = single
                        .flatMap(new ShadowSyncFunction(1, source))
                        .flatMap(new ShadowSyncFunction(0, source))
                        .doOnSubscribe(onSubscribe)
                        .subscribe(onSuccess, onError);
                // Stored so onInactive can dispose it; a result that arrives after disposal is not
                // posted.
                source.disposable = observer;
            }

            @Override
            public void onInactive() {
                Disposable disposable = IotCheckInSource.this.disposable;
                if (disposable != null) disposable.dispose();
            }
        };
        checkIn = checkInLiveData;

        // The status stream is only wrapped here; ConnectedStatus subscribes to it when connected
        // gains an active observer.
        Observable status = iot.getStatus();
        ConnectedMapper mapper = ConnectedMapper.instance;
        Objects.requireNonNull(status);
        Observable mapped = status.map(mapper);
        Intrinsics.checkNotNullExpressionValue(mapped, "iot.status\n        .map \u2026tClientStatus.Connected }");
        connected = new ConnectedStatus(mapped);
    }
}
