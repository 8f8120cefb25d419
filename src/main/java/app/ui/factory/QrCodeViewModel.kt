package app.ui.factory

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import app.qr.di.QrCodeSource
import app.repository.IotCheckInSource
import app.repository.Resource
import i.p.MediatorLiveData
import i.p.MutableLiveData
import i.p.Observer
import i.p.ViewModel
import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn
import l.a.Observable
import l.a.v.Disposable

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

        override fun g() {
            subscription = checkInQrObservable.subscribe { i(it) }
        }

        override fun h() {
            subscription?.dispose()
        }
    }

    /**
     * This is the repository's connection state, passed through unchanged.
     */
    val isQrVisible: LiveData<Boolean> = repository.connected

    val mergedBitmap: LiveData<Bitmap> = MediatorLiveData<Bitmap>().apply{
        // Nothing is forwarded unless d() is non-null on both sources and visible is true.
        fun merge() = isQrVisible.d()?.let{ visible ->
            qrBitmap.d()?.apply{ if (visible) i(this) }
        }


        // Both sources trigger merge, so the result reflects whichever source changed last.
        l(isQrVisible, Observer {
            merge()
        })
        l(qrBitmap, Observer {
            merge()
        })
    }

    /**
     * チェックインの状態を表す LiveData。
     */
    val checkIn: LiveData<Resource<CheckIn>> = repository.checkIn


}
