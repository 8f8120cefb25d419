/*
 * Draws a ring: a faint full-circle track with a gradient arc on top, whose length is progress
 * times a full turn. Sizes and paints are recomputed whenever the view is resized or
 * graphStrokeWidth changes. Until one of those happens, both paints are null and onDraw draws
 * nothing.
 */
package jp.melbenix.dreamlinerexplorer.view.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.dialog.DonutHolder
import java.util.concurrent.TimeUnit
import jp.melbenix.dreamlinerexplorer.R
import kotlin.math.min

/**
 * A view that displays a ratio as a circular graph
 */
class DonutGraphView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs, 0) {

    companion object {
        val ANIMATION_DURATION = TimeUnit.MILLISECONDS.toMillis(1_000)
        val DEFAULT_DURATION = TimeUnit.MILLISECONDS.toMillis(1_000)
    }

    private var progressPaint: Paint? = null
    private var trackPaint: Paint? = null
    private var gradient: LinearGradient? = null
    private var bounds = RectF()
    private var radius = 0.0f
    private var arcRadius = 0.0f
    var progress = 0.0f

    var graphStrokeWidth = 0.0f
        set(value) {
            field = value
            // This uses the current size, which is 0 before layout; onSizeChanged recomputes once
            // the view is measured.
            updateBounds(width.toFloat(), height.toFloat())
            createPaints()
        }

    private val gradientEndColor = ContextCompat.getColor(context, R.color.bg_complete_gradient_end)
    private val gradientStartColor = ContextCompat.getColor(context, R.color.bg_complete_gradient_start)

    var ratio: Float by DonutHolder(0f, 0f, this)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBounds(w.toFloat(), h.toFloat())
        createPaints()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        trackPaint?.also {
            canvas.drawCircle(radius, radius, arcRadius, it)
        }
        // The sweep is 360 * progress degrees clockwise, so progress 0.25 draws a quarter ring
        // from twelve to three o'clock.
        progressPaint?.also {
            // the arc starts at the top of the circle
            canvas.drawArc(bounds, 270f, 360 * progress, false, it)
        }
    }

    fun updateBounds(width: Float, height: Float) {
        // The ring fits the shorter side and is anchored at the top-left. For a 200x300 view with
        // stroke 20, radius is 100, arcRadius is 90 and the bounds run from (10,10) to (190,190),
        // so the stroke's outer edge touches the square.
        radius = min(width, height) / 2f
        arcRadius = (min(width, height) - graphStrokeWidth) / 2f
        val left = graphStrokeWidth / 2
        val top = left
        val right = 2 * radius - left
        val bottom = 2 * radius - top
        bounds = RectF(left, top, right, bottom)
    }

    fun createPaints() {
        // The gradient runs vertically over the full view height, with the end color at the top
        // and the start color at the bottom, clamped beyond those edges.
        gradient = LinearGradient(
            0f,
            0f,
            0f,
            height.toFloat(),
            gradientEndColor,
            gradientStartColor,
            Shader.TileMode.CLAMP
        )
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = gradient
            style = Paint.Style.STROKE
            strokeWidth = graphStrokeWidth
        }
        trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // 30% of 255 truncates to an alpha of 76.
            color = ColorUtils.setAlphaComponent(Color.LTGRAY, (255 * 0.3).toInt())
            style = Paint.Style.STROKE
            strokeWidth = graphStrokeWidth
        }
    }
}
