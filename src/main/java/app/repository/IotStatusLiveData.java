/*
 * Mirrors an Observable of MQTT client statuses into LiveData, but only while it has active
 * observers. onActive subscribes and posts each status, and onInactive disposes that subscription.
 * Posting lets statuses emitted on any thread reach observers on the main thread.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public final class IotStatusLiveData extends MutableLiveData<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> {
    /**
     * Replaced on each activation and left set after disposal.
     */
    public Disposable subscription;
    public final Observable<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> statuses;

    @Override
    public void onActive() {
        subscription = statuses.subscribe(it -> postValue(it));
    }

    public IotStatusLiveData(Observable<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> statuses) {
        this.statuses = statuses;
    }

    @Override
    public void onInactive() {
        // Copied to a local so the check and the dispose act on one reference. It is null before
        // the first activation.
        Disposable subscription = this.subscription;
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
