package app.marker.ui

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Turns a touch on an assy marker into a tap: a press that is released inside the marker clicks
 * it, and one that moves out of it hands the gesture back to the map.
 */
class MarkerTouchListener(
    private val view: AssyMarkerView,
    private val hitRect: Ref.ObjectRef<Rect>
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val inside = hitRect.element.contains(event.x.toInt(), event.y.toInt())
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The marker's own bounds, in the coordinates its touch events use
                hitRect.element.set(0, 0, v.width, v.height)
                true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!inside) view.onCancelTapEvent()
                inside
            }
            MotionEvent.ACTION_UP -> {
                if (inside) view.assyDpo?.let(view.onClickMarker)
                inside
            }
            else -> false
        }
    }
}
