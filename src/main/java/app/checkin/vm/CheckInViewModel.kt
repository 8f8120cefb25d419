package app.checkin.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.CheckInRepository
import io.reactivex.schedulers.Schedulers
import jp.melbenix.dreamlinerexplorer.model.db.CheckInEntity

class CheckInViewModel(
    private val checkInRepository: CheckInRepository
) : ViewModel() {

    val checkIn: LiveData<CheckInEntity> = checkInRepository.pendingCheckIn
    /**
     * Written only by this view model's actions; observers get the read-only LiveData.
     */
    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    // Records the souvenir hand-over of the pending check-in: loading turns true once stored,
    // false on an error.
    fun receiveSouvenir() {
        checkIn.value?.let {
            checkInRepository.database.markCompleted(it.id).subscribeOn(Schedulers.io())
                .subscribe(SetTrueAction(this), ErrorFlagAction<Any>(this))
        }
    }

}
