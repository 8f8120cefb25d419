/*
 * Observer attached to the SVG URL source of the activity's MediatorLiveData; like its equipment
 * counterpart, it publishes the pair only once both sources are non-null, whichever source
 * changed.
 */
package jp.melbenix.dreamlinerexplorer.view.almerel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity

class CombineSecondObserver<T>(
    private val equipment: LiveData<*>,
    private val svgUrls: LiveData<*>,
    private val target: MediatorLiveData<Pair<EquipmentEntity?, List<String>>>
) : Observer<T?> {
    override fun onChanged(t: T?) {
        if (equipment.value != null && svgUrls.value != null) {
            target.value = (equipment.value as EquipmentEntity?) to (svgUrls.value as List<String>)
        }
    }
}
