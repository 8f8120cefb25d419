/*
 * Shows one equipment entry as a bound view whose icon comes from a fixed id-to-drawable table.
 * Taps on its image go to an EquipmentClickListener built around this view. Callers set equipment
 * and may replace onClick.
 */
package jp.melbenix.dreamlinerexplorer.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.DonutEquipmentBinding
import app.checkin.EmptyIntHandler
import app.checkin.EquipmentClickListener
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity

class EquipmentHomeGraphView(
  context: Context,
  attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

  private val binding: DonutEquipmentBinding =
    DataBindingUtil.inflate(
      LayoutInflater.from(context),
      R.layout.view_equpiment_home_graph,
      this,
      true
    )

  var equipment: EquipmentEntity? = null
    set(value) {
      if (value != null) {
        field = value
        binding.equipment = value
        // Only ids 1 to 5 have an icon, so any other id throws, after field and binding.equipment
        // have already been set. A null assignment is ignored and keeps the previous entity.
        val icon = equipmentIcons[value.id] ?: throw IllegalStateException()
        binding.counter = icon
      }
    }

  var onClick: (Int) -> Unit = EmptyIntHandler.INSTANCE

  init {
    binding.imageView.setOnClickListener(EquipmentClickListener(this))
  }

  companion object {
    val equipmentIcons = mapOf(
      1 to R.drawable.ic_equipment_01,
      2 to R.drawable.ic_equipment_02,
      3 to R.drawable.ic_equipment_03,
      4 to R.drawable.ic_equipment_04,
      5 to R.drawable.ic_equipment_05,
    )
  }
}
