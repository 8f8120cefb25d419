/*
 * Shows, as LiveData, the Bluetooth advertising state for today's check-in, and starts or stops
 * advertising with a lifecycle owner. `lifecycleObserver` is the driver. On start it watches
 * today's check-in, gives each tag to the advertiser and starts it. On stop it removes that watch
 * and stops the advertiser. `tagId` and `resultData` read the same check-in source, and
 * `resultData` passes `pendingResult` values on to observers.
 */
package jp.melbenix.dreamlinerexplorer.repository

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import d.a.a.bluetooth.Advertiser
import app.assy.repository.CheckInRepository
import app.perf.PerfTrace
import app.repository.AdvertiseStartErrorHandler
import app.repository.AdvertiseStartSuccessRunnable
import app.repository.NoOpAction
import app.repository.NoOpConsumer
import app.repository.Resource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdvertiseRepository @Inject constructor(
        private val checkInDatabase: CheckInRepository,
        private val quuppa: Advertiser) {

    /**
     * Restarted in onStart and ended in onStop, so each trace spans one started period of the
     * observer.
     */
    @JvmField val advertiseTracker = PerfTrace("quuppa_advertise")

    @JvmField val pendingResult = MutableLiveData<Resource<Boolean>>()

    /**
     * Emits null when today has no check-in or the check-in has no tag.
     */
    @JvmField val tagId: LiveData<String?> = checkInDatabase.getToday().map { it?.quuppaTagId }

    /**
     * Each tag emission maps to the same `pendingResult`, so observers get its values only once
     * `tagId` has emitted at least once, even a null tag.
     */
    val resultData: LiveData<Resource<Boolean>> = tagId.switchMap { pendingResult }

    val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        private var removeTodayObserver: (() -> Unit)? = null

        override fun onStart(owner: LifecycleOwner) {
            advertiseTracker.restart()
            // Each emission of today's check-in sets the tag and starts advertising again. The
            // observer stays registered until the owner is stopped.
            val today = checkInDatabase.getToday()
            // `removeObservers(owner)` drops every observer this owner has on that LiveData
            // instance, and onStop runs it.
            removeTodayObserver = { today.removeObservers(owner) }
            today.observe(owner, Observer { checkInEntity ->
                val tagId = checkInEntity?.quuppaTagId ?: return@Observer
                quuppa.setTagId(tagId)
                quuppa.start().subscribe(AdvertiseStartSuccessRunnable(this@AdvertiseRepository),
                        AdvertiseStartErrorHandler(this@AdvertiseRepository))
            })
        }

        // Stop is requested even when no tag ever arrived and advertising never started.
        override fun onStop(owner: LifecycleOwner) {
            removeTodayObserver?.invoke()
            removeTodayObserver = null
            quuppa.stop().subscribe(NoOpAction.INSTANCE, NoOpConsumer.INSTANCE)
            advertiseTracker.stopWithResult(null)
        }
    }
}
