package jp.melbenix.dreamlinerexplorer.view.tutorial

import android.graphics.Bitmap
import androidx.lifecycle.Observer

/**
 * Values that are not a Bitmap are cast to null.
 */
internal class BitmapObserver<T> : Observer<T> {

    override fun onChanged(t: T) {
        // Bitmap updates are received but not used here.
        val bitmap: Bitmap? = t as? Bitmap
    }
}
