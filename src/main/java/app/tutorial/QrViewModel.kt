/*
 * Holds the state of the QR step. When isInitialFlow is true, it exposes the check-in result, a QR
 * bitmap and a connection flag; otherwise these stay null. bitmaps and errors merge those sources,
 * plus stepState, through observer objects that get the mediator and this view model.
 * isInitialFlow must be set before any lazy property is first read, because each one reads it only
 * once.
 */
package app.tutorial

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import app.repository.IotCheckInSource
import app.repository.Resource

import app.pref.AppSettings
import app.qr.di.QrCodeSource

import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn

import kotlin.properties.Delegates

class QrViewModel(qr: QrCodeSource, private val repository: IotCheckInSource, val appPref: AppSettings) : ViewModel() {
    var isInitialFlow: Boolean by Delegates.notNull()

    val checkInResult: LiveData<Resource<CheckIn>>? by lazy {
        if (isInitialFlow) repository.checkIn else null
    }
    val bitmap: LiveData<Bitmap>? by lazy {
        if (isInitialFlow) BitmapLiveData(qr.qrCode.toObservable()) else null
    }

    val stepState = MutableLiveData<Int>()
    val ready: LiveData<Boolean>? by lazy {
        if (isInitialFlow) repository.connected else null
    }
    val bitmaps: MediatorLiveData<Bitmap> by lazy {
        MediatorLiveData<Bitmap>().let { liveData ->
            bitmap?.also { liveData.addSource(it, BitmapObserver<Any>(liveData, this)) }
            ready?.also { liveData.addSource(it, ReadyStateObserver<Any>(liveData, this)) }
            liveData
        }
    }
    val checkIn: LiveData<CheckIn>? by lazy {
        // Maps each Resource through CheckInExtractor, and stays null whenever checkInResult is
        // null.
        checkInResult?.let { it.map { resource -> CheckInExtractor<Any, Any>().apply(resource) } as LiveData<CheckIn> }
    }
    val errors: MediatorLiveData<Throwable> by lazy {
        MediatorLiveData<Throwable>().let { liveData ->
            checkInResult?.also { liveData.addSource(it, FailureStateObserver<Any>(liveData, this)) }
            // stepState is added as a source in every case, even when isInitialFlow is false and
            // checkInResult is null.
            liveData.addSource(stepState, ErrorStateObserver<Any>(liveData, this))
            liveData
        }
    }
}
