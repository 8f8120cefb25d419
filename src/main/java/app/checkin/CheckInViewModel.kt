/*
 * Exposes the latest check-in and the equipment list as LiveData, and derives assy counts, a
 * souvenir flag and a completion prompt from them. Derived fields are wired once at construction
 * and recompute whenever a source emits. closeMission is the only write, marking the current
 * check-in in the database.
 */
package app.checkin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import io.reactivex.schedulers.Schedulers
import app.auth.AuthConfig
import app.pref.AppSettings
import app.repository.CheckInRepository
import app.repository.EquipmentRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.melbenix.dreamlinerexplorer.model.db.CheckInEntity
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity

class CheckInViewModel(
  auth: AuthConfig,
  equipmentRepository: EquipmentRepository,
  private val checkInRepository: CheckInRepository,
  val appPref: AppSettings,
) : ViewModel() {

  init {
    // Crash reports are tagged with the signed-in identity as soon as the view model exists.
    FirebaseCrashlytics.getInstance().setUserId(auth.provider.identityId)
  }

  // =========================================================================================================
  //  Fields that observe the repositories
  // =========================================================================================================
  val checkIn: LiveData<CheckInEntity?> = checkInRepository.latestCheckIn

  val isCheckInComplete: LiveData<Boolean?> = checkInRepository.hasCheckIn

  val equipments: LiveData<List<EquipmentEntity>?> = equipmentRepository.allEquipment

  // =========================================================================================================
  //  Fields that are calculated from repository data
  // =========================================================================================================
  val totalAssyCount: LiveData<Int?> =
    equipments.map { list -> list?.sumOf { it.assies.size } }

  /**
   * Stays null until the equipment list is non-null; an empty list sums to 0.
   */
  val acquiredAssyCount: LiveData<Int?> =
    equipments.map { list -> list?.sumOf { it.acquiredAssyCount } }

  /**
   * True only for a completed check-in whose souvenir is not yet received; null while no check-in
   * exists.
   */
  val isSouvenirPending: LiveData<Boolean?> = checkIn.map { checkIn ->
    checkIn?.let { it.isComplete && !it.isReceivedSouvenir }
  }

  // false while there is no equipment at all
  val allEquipmentComplete: LiveData<Boolean?> =
    equipmentRepository.allEquipment.map { list ->
      !list.isNullOrEmpty() && list.all { it.isComplete }
    }

  /**
   * First is true when all equipment is complete but the check-in is not, e.g. (true, stampUrl)
   * right after the last equipment finishes.
   */
  val completeStatus: LiveData<Pair<Boolean, String?>> =
    MediatorLiveData<Pair<Boolean, String?>>().apply {
      // Each source reads the other's current value and emits only when both are non-null, so
      // nothing is published until both have arrived.
      this.addSource(allEquipmentComplete) {
        checkIn.value?.let { ci ->
          allEquipmentComplete.value?.let {
            value = (it && !ci.isComplete) to ci.completeStampImageUrl
          }
        }
      }
      this.addSource(checkIn) {
        allEquipmentComplete.value?.let { ace ->
          checkIn.value?.let { ci ->
            value = (ace && !ci.isComplete) to ci.completeStampImageUrl
          }
        }
      }
    }

  // Records that the completed mission has been announced, on the check-in it belongs to.
  fun closeMission() {
    // Does nothing before a check-in has loaded; the Completable runs on the IO scheduler and its
    // outcome is not observed.
    checkIn.value?.let { checkInRepository.database.markStamped(it.id).subscribeOn(Schedulers.io()).subscribe() }
  }
}
