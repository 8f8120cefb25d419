/*
 * Turns touches into pan, pinch-zoom, rotate and double-tap zoom on a map image, with markers
 * layered on top. Every touch event goes to three detectors, and each one posts its change into
 * one shared Matrix. applyTransform then clamps scale and offset, applies the matrix to the map,
 * and repositions the "me" marker, the assy markers and the tutorial popup. When a gesture is
 * released, animators keep changing that same matrix and call applyTransform when they end.
 * equipmentId must be set before the first layout, because onSizeChanged reads it.
 */
package jp.melbenix.dreamlinerexplorer.view.find

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.children
import androidx.core.view.isVisible

import app.animation.MatrixAnimator
import app.animation.MoveAnimator
import app.animation.RotateAnimator
import app.animation.ScaleAnimator
import app.animation.ScaleAroundAnimator
import app.animation.TranslateAnimator

import app.databinding.MarkerBinding2 as ViewFindMapBinding

import app.marker.ui.AssyMarkerView
import app.marker.ui.FindAssyDpo

import app.sensor.Geomagnetic

import app.ui.gesture.TouchTracker

import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity
import jp.melbenix.dreamlinerexplorer.model.iot.QuuppaResponse

import kotlin.math.PI
import kotlin.math.absoluteValue
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.properties.Delegates

class FindMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), View.OnTouchListener,
    GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener,
    GestureDetector.OnDoubleTapListener, TouchTracker.TouchListener {

    /**
     * The notNull delegate throws if this is read before assignment, and onSizeChanged reads it.
     */
    var equipmentId: Int by Delegates.notNull()
    var onClickAssyMarker: (FindAssyDpo) -> Unit = {}

    /**
     * The first non-null value after null fires onLocationDetect before the field is stored, and
     * every assignment redraws the me marker.
     */
    var quuppa: QuuppaResponse? = null
        set(value) {
            if (field == null && value != null) {
                onLocationDetect()
            }
            field = value
            updateMeMarker()
        }

    /**
     * This is also read when markers are first built, so set it before assies if the popup should
     * be centred on assy id 1.
     */
    var showTutorial = false
        set(value) {
            binding.popupMarker.isVisible = value
            field = value
        }

    /**
     * A null list or an equal list does nothing. While the container is empty, one marker is built
     * per dpo. After that, existing markers are matched by assy id, and list entries without a
     * marker are ignored.
     */
    var assies: List<FindAssyDpo>? = emptyList()
        set(value) {
            val oldAssies = field
            field = value
            if (value != null && oldAssies != value) {
                if (binding.markerContainer.childCount == 0) {
                    val markers = value.map {
                        if (showTutorial && it.assy.id == 1) {
                            binding.popupMarker.setupCenterX(it.assy.coordinate)
                        }
                        AssyMarkerView(context).apply {
                            assyDpo = it
                            onClickMarker = { dpo -> onClickAssyMarker(dpo) }
                            // isTapping makes onInterceptTouchEvent claim the following events and
                            // makes the next onScroll drop its delta.
                            onCancelTapEvent = {
                                isTapping = true
                            }
                        }
                    }
                    markers.forEach(binding.markerContainer::addView)
                } else {
                    binding.markerContainer.children.mapNotNull { it as? AssyMarkerView }
                        .forEach { marker ->
                            value.find { assy -> marker.assyDpo?.assy?.id == assy.assy.id }
                                ?.also { dpo ->
                                    val needSmoothOpen =
                                        marker.assyDpo?.isSelected != dpo.isSelected
                                    marker.assyDpo = dpo
                                    // The search runs after this marker's dpo is replaced, so it
                                    // returns the first selected marker in the container, which
                                    // need not be this one.
                                    val opened = binding.markerContainer.children.find { child ->
                                        val assy = (child as? AssyMarkerView)?.assyDpo
                                        assy?.isSelected == true
                                    }?.let { it as? AssyMarkerView }?.assyDpo
                                    if (needSmoothOpen && opened != null) {
                                        focusAssy(opened.assy)
                                    }
                                }
                        }
                }
                updateMarkers()
            }
        }

    var onChangedRotate: (Float) -> Unit = {}

    var onLocationDetect: () -> Unit = {}
    var areaRadiusMeter: Float
        get() = binding.meMarker.areaRadiusMeter
        set(value) {
            binding.meMarker.areaRadiusMeter = value
        }

    /**
     * This is write-only, since the getter always returns null. The value is only forwarded to the
     * me marker.
     */
    var geomagnetic: Geomagnetic?
        get() = null
        set(value) {
            binding.meMarker.geomagnetic = value
        }

    private val gestureDetector = GestureDetectorCompat(context, this)

    private val scaleDetector = ScaleGestureDetector(context, this)
    private val rotationDetector = TouchTracker(this)

    private val matrix = Matrix()
    private val binding = ViewFindMapBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * All positioning works in the drawable's intrinsic pixels, so the map drawable must already
     * be set when the layout is inflated.
     */
    private val mapWidth = binding.map.drawable.intrinsicWidth
    private val mapHeight = binding.map.drawable.intrinsicHeight

    private var viewWidth = 0f
    private var viewHeight = 0f
    /**
     * These stay 0 until onSizeChanged runs.
     */
    private var minScale = 0f
    private var maxScale = 0f

    private var flingAnimator = ValueAnimator()
    private var scaleAnimator = ValueAnimator()
    private var rotateAnimator = ValueAnimator()

    /**
     * Holds the last pinch factor minus one, which is handed to ScaleAnimator when the pinch ends.
     */
    private var scaleDelta = 0f
    private var lastRotation = 0f
    private var lastFocusX = 0f
    private var lastFocusY = 0f

    // Rotation collected before the rotate gesture unlocks
    private var pendingRotation = 0f

    private var isTapping = false

    companion object {
        /**
         * Accumulated degrees a rotate gesture needs before any rotation is applied.
         */
        private const val ROTATE_LOCK_MIN_DEG = 15f

        // Initial focus point per equipment, as a fraction of the map size
        private val equipmentOffsets = mapOf(
            1 to (0.50f to 0.27f),
            2 to (0.64f to 0.51f),
            3 to (0.58f to 0.82f),
            4 to (0.41f to 0.60f),
            5 to (0.33f to 0.38f)
        )
    }

    init {
        // The same divisor of 63 converts assy x coordinates in focusAssy.
        binding.meMarker.dpPerMeter = mapWidth / 63f
        setOnTouchListener(this)
        // Quick scale is off, so a double tap reaches onDoubleTap instead of starting a drag-zoom.
        scaleDetector.isQuickScaleEnabled = false
    }

    private fun startAnimation(animator: MatrixAnimator) {
        // Replacing onEnd makes clamping run once the animation finishes.
        animator.onEnd = { applyTransform() }
        animator.start()
    }

    @SuppressLint("SetTextI18n")
    private fun applyTransform() {
        // Scale is clamped around the last focus point. For example, with minScale 0.5 and a
        // current scale of 0.4, postScale(1.25) gives 0.5.
        var currentScale = matrix.currentScale
        if (currentScale < minScale) {
            matrix.postScale(
                minScale / currentScale,
                minScale / currentScale,
                lastFocusX,
                lastFocusY
            )
        } else if (currentScale > maxScale) {
            matrix.postScale(
                maxScale / currentScale,
                maxScale / currentScale,
                lastFocusX,
                lastFocusY
            )
        }

        // Projected extent of the map along each screen axis, counting the skew terms that
        // rotation produces.
        val offsetWidth = matrix.scaleX * mapWidth
        val offsetHeight = matrix.scaleY * mapHeight
        val offsetSkewHeight = matrix.skewX * mapHeight
        val offsetSkewWidth = matrix.skewY * mapWidth
        // Screen x of the map centre is scaleX·w/2 + skewX·h/2 + transX, and clampOffset keeps
        // that centre near the view centre.
        val offsetX = clampOffset(matrix.translateX, offsetWidth, offsetSkewHeight, viewWidth)
        val offsetY = clampOffset(matrix.translateY, offsetHeight, offsetSkewWidth, viewHeight)

        matrix.postTranslate(offsetX, offsetY)
        binding.map.imageMatrix = matrix
        updateMeMarker()
        updateMarkers()
        onChangedRotate(matrix.currentRotate.toDegree() * -1)
        val values = FloatArray(9)
        matrix.getValues(values)
    }

    /**
     * Any new touch stops fling, scale and rotate animations where they are.
     */
    override fun onDown(e: MotionEvent): Boolean {
        isTapping = false
        flingAnimator.cancel()
        scaleAnimator.cancel()
        rotateAnimator.cancel()
        return true
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (isTapping) {
            isTapping = false
            return true
        }
        // Panning is ignored while a scale or rotate animation is moving the matrix.
        if (!scaleAnimator.isRunning && !rotateAnimator.isRunning) {
            matrix.postTranslate(-distanceX, -distanceY)
        }
        return true
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (!scaleAnimator.isRunning && !rotateAnimator.isRunning) {
            val animator = TranslateAnimator(matrix, velocityX, velocityY, 300L, 0)
            // This is stored so that onDown can cancel it.
            flingAnimator = animator
            startAnimation(animator)
        }
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val matrixScale = matrix.currentScale
        // Only maxScale, give or take float rounding, zooms out; any other scale zooms in to maxScale.
        zoomTo(if (matrixScale >= maxScale * 0.99f) minScale else maxScale, e.x, e.y)
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent) = true
    override fun onSingleTapConfirmed(e: MotionEvent) = true

    /**
     * Returning true while isTapping lets this layout take events away from its marker children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = isTapping

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Scaling runs unclamped here, and the applyTransform call in onTouch clamps it after the
        // event.
        matrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
        scaleDelta = detector.scaleFactor - 1
        lastFocusX = detector.focusX
        lastFocusY = detector.focusY
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector) = true
    override fun onScaleEnd(detector: ScaleGestureDetector) {
        val animator = ScaleAnimator(matrix, scaleDelta, lastFocusX, lastFocusY, 400L, 0)
        scaleAnimator = animator
        startAnimation(animator)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        matrix.reset()
        viewWidth = w.toFloat()
        // The bottom strip of find_assy_recycler_height is excluded from the usable map area.
        viewHeight = h.toFloat() - resources.getDimension(R.dimen.find_assy_recycler_height)
        // minScale fits the whole map. For example, with a 1080×1500 view and a 2000×2000 map,
        // min(0.54, 0.75) gives 0.54.
        minScale = listOf(viewWidth / mapWidth, viewHeight / mapHeight).min() ?: 1f
        maxScale =
            minScale * resources.getInteger(R.integer.find_map_max_scale_ratio)

        // Throws for any equipmentId outside 1 to 5.
        val offset = equipmentOffsets[equipmentId] ?: throw IllegalStateException()
        val offsetXPer = offset.first
        val offsetYPer = offset.second

        // Starts at twice the fit scale and places the map fraction at the view centre. For
        // example, with mapWidth 2000, scale 1.08 and fraction 0.5, the point lands at 1080 and is
        // shifted by 540 − 1080, ending at 540.
        matrix.postScale(minScale * 2, minScale * 2)
        matrix.postTranslate(
            (viewWidth / 2) - mapWidth * (minScale * 2) * offsetXPer,
            (viewHeight / 2) - mapHeight * (minScale * 2) * offsetYPer
        )
        applyTransform()
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // All three detectors see every event, and the transform is then clamped and applied once
        // per event.
        gestureDetector.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        rotationDetector.onTouchEvent(event)
        applyTransform()
        return true
    }

    private fun clampOffset(
        translate: Float,
        measuredScale: Float,
        measuredSkew: Float,
        mapAreaLength: Float
    ): Float {
        // distance is the length of the projected map axis, and the map centre may stray at most
        // half of it from the view centre.
        val distance = sqrt(
            measuredScale.pow(2)
                .plus(measuredSkew.pow(2))
        )
        val centerPoint = mapAreaLength / 2f
        val imageCenter = 0.5f * measuredScale + 0.5f * measuredSkew + translate

        // Returns the shift back into range. For example, with view 1000 and distance 800, the
        // allowed range is 100 to 900, so a centre at 950 returns −50.
        return when {
            imageCenter > centerPoint + distance / 2 -> centerPoint + distance / 2 - imageCenter
            imageCenter < centerPoint - distance / 2 -> centerPoint - distance / 2 - imageCenter
            else -> {
                0f
            }
        }
    }

    private fun updateMarkers() {
        // Each marker re-projects its own map position through the current matrix.
        binding.markerContainer.children.forEach {
            (it as? AssyMarkerView)
                ?.updateTransform(matrix, mapWidth, mapHeight)
        }
        binding.popupMarker.updateTransform(matrix, mapWidth, mapHeight)
    }

    /**
     * Before unlock, degrees only accumulate. For example, steps of 5, 6 and 5 reach 16, and only
     * steps after that rotate. The deltas spent unlocking are never applied.
     */
    override fun onGesture(deg: Float, centerX: Float, centerY: Float) = when {
        pendingRotation.absoluteValue >= ROTATE_LOCK_MIN_DEG -> {
            matrix.postRotate(deg, centerX, centerY)
            lastRotation = deg
            lastFocusX = centerX
            lastFocusY = centerY
            true
        }
        else -> {
            pendingRotation += deg
            true
        }
    }

    override fun onGestureEnd() {
        // The rotation is only continued if the gesture unlocked, and the counter resets for the
        // next gesture.
        if (pendingRotation.absoluteValue >= ROTATE_LOCK_MIN_DEG) {
            val animator = RotateAnimator(matrix, lastRotation, lastFocusX, lastFocusY, 400L, 0)
            rotateAnimator = animator
            startAnimation(animator)
        }
        pendingRotation = 0f
    }

    private fun updateMeMarker() {
        // The position is assigned before the transform so the marker is placed with the new
        // location.
        binding.meMarker.position = quuppa
        binding.meMarker.scale = matrix.currentScale
        binding.meMarker.updateTransform(matrix, mapWidth, mapHeight)
    }

    private fun zoomTo(scale: Float, px: Float, py: Float) {
        // Stored as scaleAnimator, which blocks panning and flinging until it finishes.
        val animator = ScaleAroundAnimator(matrix, scale, px, py, 400L, 0)
        scaleAnimator = animator
        startAnimation(animator)
    }

    private fun panTo(toX: Float, toY: Float, px: Float, py: Float) {
        val animator = MoveAnimator(matrix, toX, toY, px, py, 400L, 0)
        // Stored as flingAnimator, so a touch cancels it like a fling.
        flingAnimator = animator
        startAnimation(animator)
    }

    // Moves the assy to the view center and zooms in if needed
    private fun focusAssy(assy: AssyEntity) {
        // Converts assy coordinates to map pixels, with x over 63 and y over 72 flipped. For
        // example, x 31.5 gives mapWidth/2, and y 18 gives 0.75·mapHeight.
        val offsetWidth = assy.coordinate.x.toFloat() / 63f * mapWidth
        val offsetHeight = (1 - (assy.coordinate.y.toFloat() / 72f)) * mapHeight
        panTo(viewWidth / 2, viewHeight / 2, offsetWidth, offsetHeight)
        // The zoom starts alongside the pan, so both animators change the same matrix at once.
        if (matrix.currentScale < minScale * 2) {
            zoomTo(minScale * 2, viewWidth / 2, viewHeight / 2)
        }
    }

    // Reads one entry of the matrix
    private fun Matrix.valueAt(index: Int): Float {
        // Each accessor copies all nine matrix values into a fresh array.
        val values = FloatArray(9)
        getValues(values)
        return values[index]
    }

    private val Matrix.scaleX: Float
        get() = valueAt(Matrix.MSCALE_X)

    private val Matrix.scaleY: Float
        get() = valueAt(Matrix.MSCALE_Y)

    private val Matrix.skewX: Float
        get() = valueAt(Matrix.MSKEW_X)

    private val Matrix.skewY: Float
        get() = valueAt(Matrix.MSKEW_Y)

    private val Matrix.translateX: Float
        get() = valueAt(Matrix.MTRANS_X)

    private val Matrix.translateY: Float
        get() = valueAt(Matrix.MTRANS_Y)

    // Uniform scale of a scaled and rotated matrix
    private val Matrix.currentScale: Float
        get() = sqrt(this.scaleX.pow(2) + this.skewX.pow(2))

    // Rotation of the matrix in radians
    private val Matrix.currentRotate: Float
        get() = atan2(this.skewX.toDouble(), this.scaleX.toDouble()).toFloat()

    /**
     * applyTransform negates the result before reporting it through onChangedRotate.
     */
    private fun Float.toDegree() = this * (180 / PI).toFloat()

}
