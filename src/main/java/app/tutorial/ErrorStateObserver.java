/*
 * Observer of the tutorial step number. It publishes the check-in error into the mediator when the
 * step is 3 and the view model's check-in result holds an error. FailureStateObserver handles the
 * reverse order, so the error appears whichever of the two changes last.
 */
package app.tutorial;

import androidx.lifecycle.LiveData;

import app.repository.Resource;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class ErrorStateObserver<T> implements Observer {
    public final MediatorLiveData target;
    public final QrViewModel initializer;

    public ErrorStateObserver(MediatorLiveData liveData, QrViewModel initializer) {
        this.target = liveData;
        this.initializer = initializer;
    }

    @Override
    public void onChanged(Object obj) {
        Integer num = (Integer) obj;
        LiveData checkInResult = this.initializer.getCheckInResult();
        Resource resource = checkInResult != null ? (Resource) checkInResult.getValue() : null;
        Throwable error = resource != null ? resource.error : null;
        // Example: step 3 with an error set publishes it; step 2, a null step or a result without
        // an error leaves the mediator unchanged.
        if (error != null && num != null && num.intValue() == 3) {
            MutableLiveData liveData = this.target;
            LiveData checkInResult2 = this.initializer.getCheckInResult();
            Throwable error2 = null;
            if (checkInResult2 != null) {
                Resource resource2 = (Resource) checkInResult2.getValue();
                if (resource2 != null) {
                    error2 = resource2.error;
                }
            }
            liveData.setValue(error2);
        }
    }
}
