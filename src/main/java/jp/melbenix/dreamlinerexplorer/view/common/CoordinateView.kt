/*
 * Draws marker images over a layout, placing each one by bias within its parent. Both coordinates
 * and coordinate clear the same rootLayout before adding markers, so setting either one replaces
 * what the other drew. A list uses the album marker size, and a single coordinate uses the album
 * detail size.
 */
package jp.melbenix.dreamlinerexplorer.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import jp.melbenix.dreamlinerexplorer.R
import app.databinding.ImageItemBindingBase as ViewCoordinateBinding
import jp.melbenix.dreamlinerexplorer.model.db.Coordinate

class CoordinateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: ViewCoordinateBinding

    var coordinates: List<Coordinate?>? = null
        set(value) {
            field = value
            binding.rootLayout.removeAllViews()
            // Null entries are skipped, and a null or empty list leaves the layout empty.
            value?.forEach { coordinate ->
                coordinate?.also {
                    addMarker(resources.getDimension(R.dimen.album_coordinate_maker_size).toInt(), it)
                }
            }
        }

    var coordinate: Coordinate? = null
        set(value) {
            field = value
            binding.rootLayout.removeAllViews()
            value?.also { addMarker(resources.getDimension(R.dimen.album_detail_coordinate_maker_size).toInt(), it) }
        }

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewCoordinateBinding.inflate(inflater, this, true)
    }

    /**
     * Adds without clearing, so repeated calls stack markers.
     */
    fun addMarker(size: Int, coordinate: Coordinate) {
        ImageView(context).also { imageView ->
            imageView.layoutParams = ConstraintLayout.LayoutParams(size, size).apply {
                // Tying all four edges to the parent lets the biases below place the marker
                // between those edges.
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

                // position the marker inside the parent by biases; y is measured from the bottom
                horizontalBias = (coordinate.x.toFloat() / 63).coerceIn(0f, 1f)
                // For x = 21 the horizontal bias is 0.333; for y = 18 the vertical bias is 1 -
                // 0.25 = 0.75, so a larger y moves the marker up, and values out of range clamp to
                // an edge.
                verticalBias = (1f - coordinate.y.toFloat() / 72).coerceIn(0f, 1f)
            }
            imageView.setImageResource(R.drawable.ic_coordinate_maker)
            binding.rootLayout.addView(imageView)
        }
    }
}
