package app.marker.ui;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FindAssyListCombinerCopy<T> implements Observer {
    public final LiveData selectedAssyId;
    public final LiveData assyDpos;
    public final MediatorLiveData result;

    public FindAssyListCombinerCopy(LiveData liveData, LiveData liveData2, MediatorLiveData mediator) {
        this.selectedAssyId = liveData;
        this.assyDpos = liveData2;
        this.result = mediator;
    }

    // Marks the dpo whose assy id equals the selected id as selected.
    @Override
    public final void onChanged(Object obj) {
        // Nothing is emitted until both the selected id and the dpo list hold values.
        if (this.selectedAssyId.getValue() != null && this.assyDpos.getValue() != null) {
            Integer num = (Integer) this.selectedAssyId.getValue();
            if (num != null) {
                List<FindAssyDpo> list = (List) this.assyDpos.getValue();
                if (list != null) {
                    MutableLiveData target = this.result;
                    Collection<FindAssyDpo> collection = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (FindAssyDpo dpo : list) {
                        int id = dpo.assy.getId();
                        // Every dpo with the matching id is selected and all others cleared; mask
                        // 5 keeps assy and isReach, so the false passed here is ignored.
                        collection.add(FindAssyDpo.copy$default(dpo, null, num != null && id == num.intValue(), false, 5));
                    }
                    // A new list is emitted each time, even when no flag changed.
                    target.setValue(collection);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
