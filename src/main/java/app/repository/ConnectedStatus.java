package app.repository;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

/**
 * IoTとのネットワーク接続の状態を表すLiveData。
 *
 * @see app.iot.ShadowCheckInService#getStatus()
 */
public final class ConnectedStatus extends MutableLiveData<Boolean> {

    public final Observable statusObservable;
    public Disposable subscription;

    public ConnectedStatus(Observable observable) {
        statusObservable = observable;
    }

    @Override
    public void onActive() {
        // Each Boolean from the status stream is posted as it is. onInactive disposes this subscription.
        subscription = statusObservable
                .subscribe((b) -> postValue((Boolean) b), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void onInactive() {
        if (subscription != null) subscription.dispose();
    }
}
