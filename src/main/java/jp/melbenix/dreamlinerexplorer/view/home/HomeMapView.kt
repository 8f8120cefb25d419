/*
 * Draws a map image with five equipment graph views over it. An image matrix scales and positions
 * the map, and each graph is moved so its centre sits on a fixed fractional point of the map.
 * allEquipments feeds five entities into the binding, and onClickEquipment is the hook callers
 * replace.
 */
package jp.melbenix.dreamlinerexplorer.view.home

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.EquipmentHomeBaseBinding as ViewHomeMapBinding
import app.checkin.EmptyViewHandler
import app.checkin.HomeMapEquipmentHandler
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity

class HomeMapView(
  context: Context,
  attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

  private val mapWidth: Int
  private val mapHeight: Int
  @JvmField val binding: ViewHomeMapBinding =
    ViewHomeMapBinding.inflate(LayoutInflater.from(context), this, true)

  var allEquipments: List<EquipmentEntity>? = null
    set(value) {
      // The list needs at least five entries, because a shorter one throws
      // IndexOutOfBoundsException; null is ignored.
      if (value != null) {
        field = value
        binding.firstEquipment = value[0]
        binding.secondEquipment = value[1]
        binding.thirdEquipment = value[2]
        binding.fourthEquipment = value[3]
        binding.fifthEquipment = value[4]
      }
    }

  var onClickEquipment: (View, Int) -> Unit = EmptyViewHandler.INSTANCE

  init {
    // Intrinsic sizes are read only once here, so the layout must give the map a drawable before
    // this runs.
    mapWidth = binding.map.drawable.intrinsicWidth
    mapHeight = binding.map.drawable.intrinsicHeight
    listOf(
      binding.firstGraph,
      binding.fifthGraph,
      binding.fourthGraph,
      binding.thirdGraph,
      binding.secondGraph
    ).forEach { it.onClick = HomeMapEquipmentHandler(this) }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)

    // Scale and center the map image, then place each graph at its point on the map
    val matrix = Matrix()
    // With these paddings the factors are 1.3 for width and 1.15 for height, and the smaller of
    // w/mapWidth*1.3 and h/mapHeight*1.15 becomes the uniform scale.
    val fitScale = listOf(
      w.toFloat() / mapWidth * (1F - mapPaddingEnd.first + mapPaddingStart.first + 1F),
      h.toFloat() / mapHeight * (1F - mapPaddingEnd.second + mapPaddingStart.second + 1F)
    ).minOrNull() ?: 1F
    matrix.postScale(fitScale, fitScale)

    // Here the x offset is w/2 minus about half the scaled width, which centres the map across,
    // and the y offset is h/2 minus 0.55 of the scaled height.
    matrix.postTranslate(
      w.toFloat() / 2 - ((0.5f - (1f - mapPaddingEnd.first - mapPaddingStart.first)) * (mapWidth * fitScale)),
      h.toFloat() / 2 - ((0.5f - (1f - mapPaddingEnd.second - mapPaddingStart.second)) * (mapHeight * fitScale)),
    )
    binding.map.imageMatrix = matrix

    // Graphs pair with points out of numeric order: first takes A, fifth B, fourth C, third D and
    // second E.
    mapOf(
      binding.firstGraph to pointA,
      binding.fifthGraph to pointB,
      binding.fourthGraph to pointC,
      binding.thirdGraph to pointD,
      binding.secondGraph to pointE
    ).forEach { (view, point) ->
      val px = point.first * mapWidth
      val py = point.second * mapHeight
      // Maps the point through the matrix: values 0 to 2 form the x row (scale, skew, translate)
      // and values 3 to 5 the y row.
      val x = px * matrix.let { FloatArray(9).apply { it.getValues(this) }.let { it[0] } } + py * matrix.let { FloatArray(9).apply { it.getValues(this) }.let { it[1] } } + matrix.let { FloatArray(9).apply { it.getValues(this) }.let { it[2] } }
      val y = px * matrix.let { FloatArray(9).apply { it.getValues(this) }.let { it[3] } } + py * matrix.let { FloatArray(9).apply { it.getValues(this) }.let { it[4] } } + matrix.let { FloatArray(9).apply { it.getValues(this) }.let { it[5] } }
      view.setTranslationX(x - view.measuredWidth / 2)
      view.setTranslationY(y - view.measuredHeight / 2)
    }
  }

  companion object {
    val mapPaddingStart = 0.15f to 0.1f
    val mapPaddingEnd = 0.85f to 0.95f

    val pointA = 0.56f to 0.27f
    val pointB = 0.64f to 0.51f
    val pointC = 0.58f to 0.82f
    val pointD = 0.41f to 0.60f
    val pointE = 0.33f to 0.38f
  }
}
