package jp.melbenix.dreamlinerexplorer.view.find

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.marker.ui.BaseMarkerLayout

import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.model.db.Coordinate

/**
 * The tutorial bubble (view_popup_marker) pinned to a map coordinate; it gives layouts a separate
 * marker type to reference.
 */
class PopupMarkerView(context: Context, attrs: AttributeSet?) : BaseMarkerLayout(context, attrs, 0) {

    init {
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.view_popup_marker, this, true)
    }

    // Places the bubble on the coordinate, as the assy markers are placed.
    fun setupCenterX(coordinate: Coordinate) {
        moveMarker(coordinate.x.toFloat() / 63f, 1 - (coordinate.y.toFloat() / 72f), false)
    }
}
