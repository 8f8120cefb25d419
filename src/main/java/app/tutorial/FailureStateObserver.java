/*
 * Observer of the check-in result that publishes its error into the mediator. This happens only
 * when the result carries an error and the view model's step state equals 3; a null Resource or a
 * null step is ignored.
 */
package app.tutorial;

import app.repository.Resource;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class FailureStateObserver<T> implements Observer {
    public final MediatorLiveData target;
    public final QrViewModel initializer;

    public FailureStateObserver(MediatorLiveData liveData, QrViewModel initializer) {
        this.target = liveData;
        this.initializer = initializer;
    }

    @Override
    public void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if ((resource != null ? resource.error : null) != null) {
            Integer num = (Integer) this.initializer.getStepState().getValue();
            if (num != null && num.intValue() == 3) {
                this.target.setValue(resource.error);
            }
        }
    }
}
