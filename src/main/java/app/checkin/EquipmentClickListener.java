/*
 * Click listener that forwards a tap on an equipment graph view to that same view's onClick
 * callback, passing the id of the equipment the view currently holds.
 */
package app.checkin;

import android.view.View;

import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;
import jp.melbenix.dreamlinerexplorer.view.home.EquipmentHomeGraphView;

public final class EquipmentClickListener implements View.OnClickListener {

    public final EquipmentHomeGraphView graphView;

    public EquipmentClickListener(EquipmentHomeGraphView equipmentHomeGraphView) {
        this.graphView = equipmentHomeGraphView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EquipmentEntity equipment = this.graphView.getEquipment();
        // A click on a view with no equipment set is ignored, so the callback only receives an id
        // taken from a real entity.
        if (equipment != null) {
            this.graphView.getOnClick().invoke(Integer.valueOf(equipment.getId()));
        }
    }
}
