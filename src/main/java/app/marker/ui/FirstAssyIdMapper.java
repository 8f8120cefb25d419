/*
 * Mapping function that returns its EquipmentEntity unchanged. As a side effect, when the view
 * model's equipment id input is still null, it seeds that input with the id of the equipment's
 * first assy.
 */
package app.marker.ui;

import java.util.List;

import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;

public final class FirstAssyIdMapper<I, O> implements androidx.arch.core.util.Function {
    public final MarkerViewModel owner;

    public FirstAssyIdMapper(MarkerViewModel checkOwner) {
        this.owner = checkOwner;
    }

    // Preselects the first assy of the equipment when no id is set yet.
    @Override
    public final Object apply(Object obj) {
        EquipmentEntity equipmentEntity = (EquipmentEntity) obj;
        List<AssyEntity> assies;
        AssyEntity assyEntity = null;
        // A null equipment, a null assy list or an empty list leaves assyEntity null, so the input
        // is not touched.
        if (!(equipmentEntity == null || (assies = equipmentEntity.getAssies()) == null)) {
            assyEntity = kotlin.collections.CollectionsKt.firstOrNull(assies);
        }
        // Only an empty input is filled, so a value set earlier is never overwritten. setValue
        // must run on the main thread.
        if (this.owner.getEquipmentIdInput().getValue() == null && assyEntity != null) {
            MarkerViewModel markerViewModel = this.owner;
            markerViewModel.getEquipmentIdInput().setValue(Integer.valueOf(assyEntity.getId()));
        }
        return equipmentEntity;
    }
}
