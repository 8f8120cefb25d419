/*
 * Observer that asks the MarkerViewModel to repopulate markers into the mediator on every non-null
 * Resource. A null Resource triggers nothing.
 */
package app.marker.ui;

import app.repository.Resource;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class NonNullStatusObserver<T> implements Observer {
    public final MediatorLiveData mediator;
    public final MarkerViewModel owner;

    public NonNullStatusObserver(MediatorLiveData mediator, MarkerViewModel populateOwner) {
        this.mediator = mediator;
        this.owner = populateOwner;
    }

    @Override
    public void onChanged(Object obj) {
        if (((Resource) obj) != null) {
            this.owner.populateMarkers(this.mediator);
        }
    }
}
