package app.marker.ui;

import app.repository.Resource;

import i.p.p_2;
import i.p.s_2;

public final class NonNullStatusObserver<T> implements s_2 {
    public final p_2 mediator;
    public final PopulateOwner owner;

    public NonNullStatusObserver(p_2 mediator, PopulateOwner populateOwner) {
        this.mediator = mediator;
        this.owner = populateOwner;
    }

    /**
     * The resource's content is unused; any non-null value triggers populateMarkers on the owner's
     * view model, and null is ignored.
     */
    @Override
    public void d(Object obj) {
        if (((Resource) obj) != null) {
            PopulateOwner populateOwner = this.owner;
            MarkerViewModel.populateMarkers(populateOwner.this$0, this.mediator);
        }
    }
}
