/*
 * Loads one equipment record by id and republishes it through a mediator whose updates come from
 * EquipmentSelectedObserver.
 */
package app.equipment.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.repository.EquipmentRepository
import app.collection.CollectionEquipmentDpo
import kotlin.properties.Delegates

class EquipmentViewModel(private val equipmentRepository: EquipmentRepository) : ViewModel() {

    /**
     * Delegates.notNull throws if this is read before it is set, so assign it before touching
     * equipment or assyEntries, which keep the id they first read.
     */
    var equipmentId by Delegates.notNull<Int>()

    val equipment by lazy { equipmentRepository.getEquipment(equipmentId) }
    val assyEntries: LiveData<CollectionEquipmentDpo> by lazy {
        MediatorLiveData<CollectionEquipmentDpo>()
            .apply {
                addSource(equipment,
                    EquipmentSelectedObserver<Any>(this)
                )
            }
    }

}
