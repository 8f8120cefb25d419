package app.passport

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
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
        Transformations.map(checkIns) {
            // Sorting newest first lets distinctBy keep only the latest check-in per subAssyCode.
            // For example, A at 1 and A at 5 leave only A at 5.
            it.sortedByDescending(CheckInEntity::timestamp).distinctBy(CheckInEntity::subAssyCode).map(CheckInToStampsMapper())
        }
    }
}
