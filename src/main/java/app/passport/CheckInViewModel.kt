package app.passport

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import app.repository.CheckInRepository

import jp.melbenix.dreamlinerexplorer.model.db.CheckInEntity

import org.threeten.bp.LocalDate

class CheckInViewModel(private val checkInRepository: CheckInRepository) : ViewModel() {
    init {
        // The current date is computed but not kept
        LocalDate.now()
    }

    val checkIns: LiveData<List<CheckInEntity>> by lazy {
        checkInRepository.checkInList
    }
    val checkInSummaries: LiveData<List<PassportStamp>> by lazy {
        // Each check-in gives its stamp, and a completed one its completion stamp after it.
        checkIns.map { CheckInToStampsMapper<Any, Any>().apply(it) as List<PassportStamp> }
    }
}
