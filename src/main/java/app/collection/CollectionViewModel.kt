/*
 * Exposes the equipment list and latest check-in as LiveData for the collection screen, deriving
 * counts, completion flags, images of completed equipment and per-equipment display data. Every
 * derived value is recomputed from its source whenever that source emits.
 */
package app.collection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.repository.CheckInRepository
import app.repository.EquipmentRepository
import jp.melbenix.dreamlinerexplorer.model.db.CheckInEntity
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity

class CollectionViewModel(
  equipmentRepository: EquipmentRepository,
  checkInRepository: CheckInRepository,
) : ViewModel() {

  // =========================================================================================================
  //  Fields that observe the repositories
  // =========================================================================================================
  val equipments: LiveData<List<EquipmentEntity>?> = equipmentRepository.allEquipment
  val checkIn: LiveData<CheckInEntity?> = checkInRepository.latestCheckIn

  // =========================================================================================================
  //  Fields that are calculated from repository data
  // =========================================================================================================
  val totalAssyCount: LiveData<Int?> =
    equipments.map { list -> list?.sumOf { it.assies.size } }

  val acquiredAssyCount: LiveData<Int?> =
    equipments.map { list -> list?.sumOf { it.acquiredAssyCount } }

  val isSouvenirPending: LiveData<Boolean?> = checkIn.map { checkIn ->
    checkIn?.let { it.isComplete && !it.isReceivedSouvenir }
  }

  /**
   * An empty list yields true, since all holds when nothing fails it; a null list yields null.
   */
  val allEquipmentComplete: LiveData<Boolean?> = equipments.map { list ->
    list?.all { it.isComplete }
  }

  /**
   * Only complete equipment is kept, so this list can be shorter than equipments, and its entries
   * may be null.
   */
  val equipmentCollectionSvgUrl: LiveData<List<String?>?> =
    equipments.map { equipmentList ->
      equipmentList
        ?.filter { it.isComplete }
        ?.map { it.equipmentCollectionSvgUrl }
    }

  /**
   * 設備ごとのコレクション表示用データ
   */
  val collectionItems: LiveData<List<CollectionEquipmentDpo>?> =
    MediatorLiveData<List<CollectionEquipmentDpo>?>()
      .apply {
        // Every emission rebuilds all display items; an equipment id without a base drawable makes
        // the constructor throw here.
        this.addSource(equipments) {
          value = it?.map { equipmentEntity -> CollectionEquipmentDpo(equipmentEntity) }
        }
      }
}
