/*
 * Draws one assy as a round marker on the map and places it through the base layout's ratio
 * stream. Assigning assyDpo sets the marker's position, visibility, selection scale, elevation and
 * icon. If the lock state differs from the previous assignment, that change is remembered and
 * played as a pop-in animation the next time the window gains focus.
 */
package app.marker.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import app.databinding.ImageBaseBinding
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.model.db.Coordinate
import kotlin.jvm.internal.Ref

@SuppressLint("ClickableViewAccessibility")
class AssyMarkerView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0
) : BaseMarkerLayout(context, defStyle = defStyle) {

    companion object {
        private const val DEFAULT_OFFSET = 0
    }

    private val binding: ImageBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_assy_marker, this, true
    )
    var onClickMarker: (FindAssyDpo) -> Unit = {}
    var onCancelTapEvent: () -> Unit = {}
    private var assy: FindAssyDpo? = null
    var assyDpo: FindAssyDpo?
        get() = assy
        set(value) {
            // A null assignment is ignored, so the previous assy and its look stay.
            value ?: return
            // Compared before assy is replaced, so the first assignment never counts as a lock
            // change.
            lockChanged = assy != null && assy!!.assy.isLocked != value.assy.isLocked
            assy = value
            setMarkerPosition(value.assy.coordinate)

            // Replaces the visibility that setMarkerPosition just chose, so the final visibility
            // here depends only on the lock flag.
            visibility = if (value.assy.isLocked) View.GONE else View.VISIBLE
            isSelected = value.isSelected
            elevation = if (isSelected) 5f else 4f
            // Unselected markers shrink to 56%, and selected ones sit higher (elevation 5 against
            // 4) so they draw on top.
            val scale = if (isSelected) 1f else 0.56f
            scaleX = scale
            scaleY = scale

            binding.marker.setImageResource(
                when {
                    value.assy.isAcquired -> R.drawable.ic_clear_selector
                    value.isReach -> R.drawable.ic_near_selector
                    else -> R.drawable.ic_noclear_selector
                }
            )
        }
    private var lockChanged: Boolean = false

    private fun setMarkerPosition(coordinate: Coordinate?) {
        coordinate?.let {
            // Maps grid coordinates to 0..1 ratios with y flipped: x=63, y=0 gives (1, 1) and x=0,
            // y=72 gives (0, 0).
            moveMarker(it.x.toFloat() / 63f, 1 - (it.y.toFloat() / 72f), false)
        }
        visibility = if (coordinate == null) View.GONE else View.VISIBLE
    }

    init {
        outlineProvider = CircleOutlineProvider()

        val hitRect = Ref.ObjectRef<Rect>()
        hitRect.element = Rect()
        setOnTouchListener(MarkerTouchListener(view = this, hitRect = hitRect))
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        // Hides the icon, then after 500 ms scales it from 0 to 1 about its centre with an
        // overshoot, and fillAfter keeps the final scale.
        if (hasWindowFocus && lockChanged) {
            binding.marker.visibility = View.GONE
            Handler().postDelayed({
                ScaleAnimation(0f, 1f, 0f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                ).apply {
                    interpolator = OvershootInterpolator()
                    duration = 500
                    fillAfter = true
                }.also {
                    elevation = 6f
                    binding.marker.visibility = View.VISIBLE
                    binding.marker.startAnimation(it)
                }
            }, 500)
            lockChanged = false
        }
    }

}
