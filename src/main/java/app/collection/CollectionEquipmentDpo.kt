/*
 * Holds one equipment's collection display data: a base drawable chosen by equipment id and an
 * ordered list of layer image URLs. The secondary constructor derives both from the entity.
 */
package app.collection

import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity

/**
 * 単体設備のnullチェックをすました状態。
 * [equipment] 設備の状態(コレクション、その他)
 * [baseDrawableId] コレクション表示上の立ち位置のために必要。
 * [layerImageUrls] コレクション表示上の装備するSVG を格納する。
 */
data class CollectionEquipmentDpo(
  val equipment: EquipmentEntity,
  val baseDrawableId: Int,
  val layerImageUrls: List<String>
) {
  constructor(
    equipment: EquipmentEntity
  ) : this(equipment, baseImageIdOf(equipment), layerImageUrlsOf(equipment))

  companion object {
    // Only ids 1 to 5 have a base drawable; any other id throws, failing the secondary
    // constructor.
    private fun baseImageIdOf(equipmentEntity: EquipmentEntity): Int =
      mapOf(
        1 to R.drawable.bg_equipment_base_01,
        2 to R.drawable.bg_equipment_base_02,
        3 to R.drawable.bg_equipment_base_03,
        4 to R.drawable.bg_equipment_base_04,
        5 to R.drawable.bg_equipment_base_05,
      )[equipmentEntity.id] ?: throw IllegalStateException()

    private fun layerImageUrlsOf(equipmentEntity: EquipmentEntity): List<String> {
      // Sorting by AssyLayerComparator comes first, so acquired assies with a URL keep layer
      // order.
      val list = equipmentEntity.assies
        .sortedWith(AssyLayerComparator())
        .filter { it.isAcquired }
        .mapNotNull { it.assyCollectionUrl }
        .toMutableList()

      // 上に着けるSVGがnullではなく、かつ、コンプリートしているなら、容易しているSVGを表示
      // コンプリートしていないなら、着けるべきSVGを表示
      val topSvgUrl = equipmentEntity.assyCollectionTopSvgUrl

      if (topSvgUrl != null && equipmentEntity.isComplete) {
        // Inserting at index 0 places the top image ahead of every assy layer.
        list.add(0, topSvgUrl)
      }

      return list
    }
  }
}
