/*
 * Performs the same combination as FindAssyListCombiner through the s_2 callback d. Once both the
 * selected id and the dpo list hold values, it rebuilds the list with isSelected set where the
 * assy id matches and passes it to the result through i.
 */
package app.marker.ui;

import androidx.lifecycle.LiveData;

import i.p.p_2;
import i.p.r_2;
import i.p.s_2;

import app.util.arrays.g_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FindAssyListCombinerCopy<T> implements s_2 {
    public final LiveData selectedAssyId;
    public final LiveData assyDpos;
    public final p_2 result;

    public FindAssyListCombinerCopy(LiveData liveData, LiveData liveData2, p_2 mediator) {
        this.selectedAssyId = liveData;
        this.assyDpos = liveData2;
        this.result = mediator;
    }

    // Marks the dpo whose assy id equals the selected id as selected.
    @Override
    public final void d(Object obj) {
        // If either source is empty nothing is passed on, and the result keeps its prior value.
        if (this.selectedAssyId.d() != null && this.assyDpos.d() != null) {
            Integer num = (Integer) this.selectedAssyId.d();
            if (num != null) {
                List<FindAssyDpo> list = (List) this.assyDpos.d();
                if (list != null) {
                    r_2 target = this.result;
                    Collection<FindAssyDpo> collection = new ArrayList<>(l.a.z.a.p(list, 10));
                    for (FindAssyDpo dpo : list) {
                        int id = dpo.assy.getId();
                        // Mask 5 keeps assy and isReach from the dpo and replaces only isSelected.
                        // When no id matches, every dpo comes out unselected.
                        collection.add(FindAssyDpo.copy$default(dpo, null, num != null && id == num.intValue(), false, 5));
                    }
                    target.i(collection);
                } else {
                    g_2.d();
                    throw null;
                }
            } else {
                g_2.d();
                throw null;
            }
        }
    }
}
