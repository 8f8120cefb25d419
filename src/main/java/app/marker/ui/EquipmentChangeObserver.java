package app.marker.ui;

import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;

import i.p.p_2;
import i.p.s_2;

public final class EquipmentChangeObserver<T> implements s_2 {
    public final p_2 mediator;
    public final PopulateOwner owner;

    public EquipmentChangeObserver(p_2 mediator, PopulateOwner populateOwner) {
        this.mediator = mediator;
        this.owner = populateOwner;
    }

    /**
     * The entity's content is unused; any non-null value triggers populateMarkers on the owner's
     * view model, and null is ignored.
     */
    @Override
    public void d(Object obj) {
        if (((EquipmentEntity) obj) != null) {
            PopulateOwner populateOwner = this.owner;
            MarkerViewModel.populateMarkers(populateOwner.this$0, this.mediator);
        }
    }
}
