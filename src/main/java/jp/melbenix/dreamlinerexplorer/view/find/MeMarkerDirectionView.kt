/*
 * Draws a translucent wedge that points the way the device faces, fed by a Geomagnetic reading.
 * onSizeChanged builds the bounds and a radial-gradient paint. The geomagnetic setter stores the
 * direction and accuracy, then requests a redraw. onDraw draws nothing until a size has been set,
 * because the paint is created only then.
 */
package jp.melbenix.dreamlinerexplorer.view.find

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import app.sensor.Geomagnetic

import jp.melbenix.dreamlinerexplorer.R

import kotlin.math.min

class MeMarkerDirectionView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    private val startColor: Int = ContextCompat.getColor(context, R.color.link)
    /**
     * Same color with zero alpha, so the gradient fades to fully transparent.
     */
    private val endColor: Int = ColorUtils.setAlphaComponent(startColor, 0)
    private var bounds: RectF = RectF()
    private var gradient: RadialGradient? = null
    private var paint: Paint? = null

    private var directionOffset = 0f
    private var strength = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The arc narrows from 150 to 60 degrees as the strength grows
        val angle = 60f + (90f * (1 - strength))
        paint?.apply {
            canvas.drawArc(bounds, directionOffset - angle / 2, angle, true, this)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds = RectF(0f, 0f, w.toFloat(), h.toFloat())
        // The gradient ends a quarter of the smaller side from the center, and CLAMP repeats the
        // transparent end color beyond it, so the wedge fades out well inside the bounds.
        gradient = RadialGradient(width / 2f, height / 2f, min(width, height) / 4f, startColor, endColor, Shader.TileMode.CLAMP)
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = gradient
            style = Paint.Style.FILL
        }
    }

    var geomagnetic: Geomagnetic?
        get() = null
        set(value) {
            visibility = if (value == null) View.GONE else View.VISIBLE
            // Kotlin % keeps the sign of the dividend, so the offset stays between -360 and 360; a
            // null reading hides the view and leaves a fixed offset with zero strength.
            directionOffset = (-101 + (value?.rotation ?: 0f)) % 360
            strength = value?.accuracy ?: 0f
            invalidate()
        }

}
