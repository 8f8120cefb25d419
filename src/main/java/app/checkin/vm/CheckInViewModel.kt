package app.checkin.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.CheckInRepository
import jp.melbenix.dreamlinerexplorer.model.db.CheckInEntity

class CheckInViewModel(
    private val checkInRepository: CheckInRepository
) : ViewModel() {

    val checkIn: LiveData<CheckInEntity> = checkInRepository.pendingCheckIn
    /**
     * Kept private so only this view model writes loading; observers get the read-only LiveData.
     */
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

}
