/*
 * Exposes one sub-assembly and one assembly. subAssyId and assyId must be set before subAssy or
 * assy is first read, because each lazy query reads its id once and reading an unset id throws.
 */
package app.di.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import app.repository.EquipmentRepository

import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity
import jp.melbenix.dreamlinerexplorer.model.db.SubAssyEntity

import kotlin.properties.Delegates

class AssemblyViewModel(private val equipmentRepository: EquipmentRepository) : ViewModel() {
    var subAssyId: Int by Delegates.notNull()
    var assyId: Int by Delegates.notNull()
    val subAssy: LiveData<SubAssyEntity> by lazy {
        equipmentRepository.equipmentDatabase.getSubAssy(subAssyId)
    }
    val assy: LiveData<AssyEntity> by lazy {
        equipmentRepository.getAssembly(assyId)
    }
}
