/*
 * Places a marker over a zoomable map by translating the view itself. Three BehaviorSubjects hold
 * the marker's position as fractions of the map, its own pixel size, and the map's matrix and
 * size. combineLatest recomputes the translation whenever one of them changes, but only after all
 * three have emitted at least once. moveMarker supplies the ratio, onSizeChanged supplies the
 * size, and the map's owner must call updateTransform. The subscription is disposed when the view
 * detaches.
 */
package app.marker.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject

@SuppressLint("ClickableViewAccessibility")
abstract class BaseMarkerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var animator: ValueAnimator? = null
    val ratioSubject = BehaviorSubject.create<Pair<Float, Float>>()
    private val sizeSubject = BehaviorSubject.create<Pair<Int, Int>>()
    private val transformSubject = BehaviorSubject.create<MarkerTransform>()
    /**
     * Holds the combined subscription so that onDetachedFromWindow can dispose of it.
     */
    private var disposable: Disposable?

    init {
        @Suppress("DEPRECATION")
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        /* ratioSubject, sizeSubject, transformSubject を combine */
        disposable = Observable.combineLatest(
            ratioSubject,
            sizeSubject,
            transformSubject,
            MarkerTransformCombiner
        )
            .toFlowable(BackpressureStrategy.LATEST)
            .forEach {
                translationX = it.first
                translationY = it.second
            }
    }

    fun updateTransform(matrix: Matrix, mapWidth: Int, mapHeight: Int) {
        transformSubject.onNext(MarkerTransform(matrix, mapWidth, mapHeight))
    }

    fun moveMarker(x: Float, y: Float, isAnimate: Boolean) {
        // The last published ratio is the starting point of the animation; if none has been
        // published yet, the move is applied at once even when animation is requested.
        val start = ratioSubject.value

        if (isAnimate && start != null) {
            val (startX, startY) = start
            val endX = x
            val endY = y
            // The previous animation's updates stop here, so the new animation starts from the
            // last published ratio rather than from the old target.
            animator?.cancel()
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = DecelerateInterpolator()
                duration = 200L
                addUpdateListener {
                    val progress = it.animatedFraction
                    // Linear interpolation of the ratio: a start of 0.2 and an end of 0.6 at
                    // progress 0.5 gives 0.4. The decelerate curve only shapes the progress value.
                    val currentX = startX + (endX - startX) * progress
                    val currentY = startY + (endY - startY) * progress
                    ratioSubject.onNext(currentX to currentY)
                }
            }
            animator?.start()
        } else {
            ratioSubject.onNext(x to y)
        }
    }

    override fun onDetachedFromWindow() {
        disposable?.dispose()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The marker's own size is needed to centre it on its target point.
        sizeSubject.onNext(w to h)
    }

    private object MarkerTransformCombiner : Function3<Pair<Float, Float>, Pair<Int, Int>, MarkerTransform, Pair<Float, Float>> {
        override fun apply(ratio: Pair<Float, Float>, size: Pair<Int, Int>, transform: MarkerTransform): Pair<Float, Float> {
            val (xRatio, yRatio) = ratio
            val (selfWidth, selfHeight) = size
            val (matrix, mapWidth, mapHeight) = transform
            // Ratio times map size gives the point in unscaled map pixels, and the matrix's affine
            // terms then map it to the screen. For example, ratio 0.5 on a 1000-pixel map gives
            // 500, and scale 2 with translate 10 gives 1010. Half the marker's size is then
            // subtracted so its centre lands on that point; integer division rounds odd sizes
            // down.
            val targetX = xRatio * mapWidth
            val targetY = yRatio * mapHeight
            val x = targetX * matrix.getValue(Matrix.MSCALE_X) +
                    targetY * matrix.getValue(Matrix.MSKEW_X) +
                    matrix.getValue(Matrix.MTRANS_X)
            val y = targetY * matrix.getValue(Matrix.MSCALE_Y) +
                    targetX * matrix.getValue(Matrix.MSKEW_Y) +
                    matrix.getValue(Matrix.MTRANS_Y)
            return x - (selfWidth / 2) to y - (selfHeight / 2)
        }

        // Reads one entry of the matrix's values
        private fun Matrix.getValue(index: Int): Float = FloatArray(9).also { getValues(it) }[index]
    }

    private data class MarkerTransform(val matrix: Matrix, val mapWidth: Int, val mapHeight: Int)

}
