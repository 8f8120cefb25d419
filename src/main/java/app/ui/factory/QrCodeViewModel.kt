/*
 * Supplies a check-in QR bitmap that is forwarded only while the check-in source reports a
 * connection, together with the check-in state. The QR Observable is subscribed only while
 * qrBitmap has observers, and mergedBitmap re-evaluates whenever the connection flag or the bitmap
 * changes.
 */
package app.ui.factory

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import app.qr.di.QrCodeSource
import app.repository.IotCheckInSource
import app.repository.Resource
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class QrCodeViewModel(qr: QrCodeSource, repository: IotCheckInSource) : ViewModel() {
    /**
     * チェックイン用 QR コードの Bitmap を流す Observable。
     */
    private val checkInQrObservable: Observable<Bitmap> = qr.qrCode.toObservable()

    /**
     * アクティブな間だけ購読する QR コードの Bitmap
     */
    val qrBitmap: LiveData<Bitmap> = object : MutableLiveData<Bitmap>() {
        private var subscription: Disposable? = null

        override fun onActive() {
            // postValue accepts emissions from any thread; the empty error handler makes a failed
            // stream just stop updating.
            subscription = checkInQrObservable.subscribe({ postValue(it) }, {})
        }

        override fun onInactive() {
            subscription?.dispose()
        }
    }

    val isQrVisible: LiveData<Boolean> = repository.connected

    val mergedBitmap: LiveData<Bitmap> = MediatorLiveData<Bitmap>().apply{
        // Nothing is forwarded unless the value is non-null on both sources and visible is true.
        fun merge() = isQrVisible.value?.let{ visible ->
            qrBitmap.value?.apply{ if (visible) value = this }
        }


        // Sources are observed only while mergedBitmap is active, which in turn activates qrBitmap
        // and its subscription.
        addSource(isQrVisible, Observer {
            merge()
        })
        addSource(qrBitmap, Observer {
            merge()
        })
    }

    /**
     * チェックインの状態を表す LiveData。
     */
    val checkIn: LiveData<Resource<CheckIn>> = repository.checkIn


}
