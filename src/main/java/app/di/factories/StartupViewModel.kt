/*
 * Keeps a loading flag and the contents version for the startup screen. The version is read once,
 * at construction, by subscribing to the version query with a consumer that is handed a new
 * MutableLiveData. reset() chains two deleteAll calls with andThen, so the subject deletion runs
 * only after the equipment deletion completes. It then reports the result through callback objects
 * that are given this view model.
 */
package app.di.factories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.repository.ContentsVersionConsumer
import app.repository.EquipmentRepository
import app.repository.SubjectRepository
import app.repository.SyncDependencies

class StartupViewModel(contentsVersionRepository: SyncDependencies, private val equipmentRepository: EquipmentRepository, private val subjectRepository: SubjectRepository) : ViewModel() {
    @JvmField val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading
    /**
     * Assigned in init so it can be exposed as read-only LiveData while the consumer still holds
     * the mutable instance.
     */
    val contentsVersion: LiveData<String>

    init {
        val version = MutableLiveData<String>()
        contentsVersionRepository.contentsVersionDatabase.getVersion().subscribe(ContentsVersionConsumer<Any>(version))
        contentsVersion = version
    }

    /**
     * Clears acquisitions, then read marks; loading becomes true when both succeed, false on failure.
     */
    fun reset() {
        equipmentRepository.equipmentDatabase.deleteAll()
            .andThen(subjectRepository.subjectDatabase.deleteAll())
            .subscribe(SetTrueAction(this), SetFalseConsumer<Throwable>(this))
    }
}
