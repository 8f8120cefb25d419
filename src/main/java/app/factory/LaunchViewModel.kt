/*
 * Decides which screen the app opens on after launch. loadContentsVersion pairs the local and
 * remote contents versions, runs the sync off the main thread and then marks setup complete. A
 * mediator combines that flag with the check-in state and the tutorial preference into
 * startDestination, and failures go to errorMessage.
 */
package app.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.pref.AppSettings
import app.repository.CheckInRepository
import app.repository.ContentsSyncMapper
import app.repository.SyncDependencies
import app.repository.VersionPairCombiner
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LaunchViewModel(
    private val contentsVersionRepository: SyncDependencies,
    checkInRepository: CheckInRepository,
    private val appPref: AppSettings
) : ViewModel() {

    enum class Destination {
        TUTORIAL, CHECK_IN, HOME
    }

    /**
     * Receives any error from loading or syncing. In that case setupComplete stays unset, so
     * startDestination emits nothing.
     */
    private val errorEvent = MutableLiveData<Throwable>()
    private val setupComplete = MutableLiveData<Boolean>()
    private val checkInStatus: LiveData<Boolean> = checkInRepository.hasCheckIn
    val errorMessage: LiveData<Throwable> = errorEvent
    val startDestination: LiveData<Destination?>

    init {
        // Both sources re-run the same check, so whichever value arrives last triggers the
        // decision.
        val destination = MediatorLiveData<Destination?>()
        destination.addSource(setupComplete) { updateDestination(destination) }
        destination.addSource(checkInStatus) { updateDestination(destination) }
        startDestination = destination
    }

    // Decides only once both the setup result and the check-in state are known
    private fun updateDestination(destination: MediatorLiveData<Destination?>) {
        val complete = setupComplete.value
        val checkIn = checkInStatus.value
        if (complete != null && checkIn != null) {
            // Order matters because the tutorial outranks check-in. For example, complete = true
            // with the tutorial not done and checkIn = true still gives TUTORIAL.
            destination.value = when {
                !complete -> null
                !appPref.isTutorialCompleted -> Destination.TUTORIAL
                checkIn -> Destination.HOME
                else -> Destination.CHECK_IN
            }
        }
    }

    fun loadContentsVersion() {
        val localContentsVersion = contentsVersionRepository.contentsVersionDatabase.version
        val remoteContentsVersion = contentsVersionRepository.api.contentsVersion()
        // zip waits for one value from each side before combining them. The sync runs on the io
        // scheduler, and results are observed on the main thread because the LiveData values are
        // set directly.
        Flowable.zip(localContentsVersion, remoteContentsVersion.toFlowable(),
                VersionPairCombiner.instance)
                .subscribeOn(Schedulers.io())
                .flatMapCompletable { ContentsSyncMapper<Any, Any>(contentsVersionRepository).apply(it) as Completable }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setupComplete.value = true }, { errorEvent.value = it })
    }
}
