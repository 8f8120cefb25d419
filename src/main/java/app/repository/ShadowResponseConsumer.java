/*
 * Success callback of the check-in request in IotCheckInSource. It reads the desired state from
 * the shadow response and posts it to the source's checkInLiveData as a SUCCESS Resource.
 */
package app.repository;

import io.reactivex.functions.Consumer;

import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowRestResponse;

public final class ShadowResponseConsumer<T> implements Consumer {

    public final IotCheckInSource source;

    public ShadowResponseConsumer(IotCheckInSource source) {
        this.source = source;
    }

    @Override
    public void accept(
            Object t
    ) {
        ShadowRestResponse r = (ShadowRestResponse) t;
        CheckIn checkIn = (CheckIn) r.getState().getDesired();
        // A missing desired state becomes an ERROR Resource carrying a new NullPointerException,
        // so observers see the same ERROR shape that ErrorConsumer posts for a failed request.
        if (checkIn != null) {
            source.checkInLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, checkIn, null));
        } else {
            // 部屋情報が無いのは正常ではない
            source.checkInLiveData.postValue(
                    new Resource<>(
                            Resource.Status.ERROR,
                            null,
                            new NullPointerException()
                    )
            );
        }
    }
}
