/*
 * Observer that asks the MarkerViewModel to repopulate markers into the mediator whenever a
 * non-null EquipmentEntity arrives. A null value triggers nothing.
 */
package app.marker.ui;

import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class EquipmentChangeObserver<T> implements Observer {
    public final MediatorLiveData mediator;
    public final MarkerViewModel owner;

    public EquipmentChangeObserver(MediatorLiveData mediator, MarkerViewModel populateOwner) {
        this.mediator = mediator;
        this.owner = populateOwner;
    }

    @Override
    public void onChanged(Object obj) {
        if (((EquipmentEntity) obj) != null) {
            this.owner.populateMarkers(this.mediator);
        }
    }
}
