/*
 * Marks the user's own position on the floor map. The position setter moves the marker to the
 * normalized smoothed coordinates of a QuuppaResponse, and the scale setter sizes it from a radius
 * in meters. The geomagnetic setter forwards each reading to the direction child. An endless pulse
 * animation runs only while the view is attached. areaRadiusMeter and dpPerMeter must be set
 * before scale is assigned, because scale reads both.
 */
package jp.melbenix.dreamlinerexplorer.view.find

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil

import app.databinding.MeMarkerBaseBinding
import app.sensor.Geomagnetic
import app.marker.ui.BaseMarkerLayout
import app.marker.ui.MeMarkerAnimatorListener

import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.model.iot.QuuppaResponse

import kotlin.properties.Delegates

class MeMarkerView(context: Context, attrs: AttributeSet?) : BaseMarkerLayout(context, attrs, 0) {

    @JvmField val binding: MeMarkerBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_me_marker, this, true)

    /**
     * Runs from 0 to 1 every second with deceleration and repeats forever; each frame goes to
     * MeMarkerAnimatorListener with this view.
     */
    private val animator2: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        interpolator = DecelerateInterpolator()
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener(MeMarkerAnimatorListener(this@MeMarkerView))
    }

    /**
     * Reading areaRadiusMeter before it is assigned throws IllegalStateException.
     */
    private val areaRadiusDelegate = Delegates.notNull<Float>()
    var areaRadiusMeter: Float by areaRadiusDelegate

    var dpPerMeter: Float = Float.MIN_VALUE
        get() {
            // Reading throws IllegalStateException when the stored value is zero or negative.
            if (field <= 0) {
                throw IllegalStateException()
            }
            return field
        }

    var position: QuuppaResponse? = null
        set(value) {
            field = value
            visibility = if (value == null) View.GONE else View.VISIBLE
            // Example: smoothed x 31.5 and y 18 give 0.5 and 1 - 0.25 = 0.75, so y is inverted.
            if (value != null) {
                // Normalizes the position by the floor size
                moveMarker(
                    value.smoothedPosition.x / 63f,
                    1 - value.smoothedPosition.y / 72f,
                    true
                )
            }
        }

    var scale: Float
        get() = 0f
        set(value) {
            // Diameter times density times scale: radius 3, dpPerMeter 20 and scale 1.5 give 3 * 2
            // * 20 * 1.5 = 180, which is used for both width and height.
            val size = (areaRadiusMeter * 2 * dpPerMeter * value).toInt()
            binding.marker.updateLayoutParams {
                width = size
                height = size
            }
        }

    var geomagnetic: Geomagnetic?
        get() = null
        set(value) {
            binding.direction.geomagnetic = value
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator2.start()
    }

    /**
     * The animator is ended before the detach completes, so it stops producing frames while the
     * view is off-window.
     */
    override fun onDetachedFromWindow() {
        animator2.end()
        super.onDetachedFromWindow()
    }

}
