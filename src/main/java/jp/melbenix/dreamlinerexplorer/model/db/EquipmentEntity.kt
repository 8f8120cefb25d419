/*
 * Holds a row of the equipment table, together with an in-memory list of AssyEntity rows that is
 * never stored. The acquired count, the acquired rate and the completeness flag are recomputed
 * from that list on every read, so they reflect whichever list the instance was built with.
 */
package jp.melbenix.dreamlinerexplorer.model.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(
    tableName = "equipment"
)
data class EquipmentEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Int,

    val name: String,

    @ColumnInfo(name = "note")
    val note: String,

    @ColumnInfo(name = "icon_image_url")
    val iconImageUrl: String,

    @ColumnInfo(name = "equipment_collection_svg_url")
    val equipmentCollectionSvgUrl: String,

    @ColumnInfo(name = "assy_collection_base_svg_url")
    val assyCollectionBaseSvgUrl: String,

    @ColumnInfo(name = "assy_collection_top_svg_url")
    val assyCollectionTopSvgUrl: String?,

    @ColumnInfo(name = "equipment_order")
    val equipmentOrder: Int,

    @Ignore
    val assies: List<AssyEntity> = emptyList()
) {
    // Creates the entity without any assies
    constructor(
        id: Int,
        name: String,
        note: String,
        iconImageUrl: String,
        equipmentCollectionSvgUrl: String,
        assyCollectionBaseSvgUrl: String,
        assyCollectionTopSvgUrl: String?,
        equipmentOrder: Int
    ) : this(
        id,
        name,
        note,
        iconImageUrl,
        equipmentCollectionSvgUrl,
        assyCollectionBaseSvgUrl,
        assyCollectionTopSvgUrl,
        equipmentOrder,
        emptyList()
    )

    val acquiredAssyCount
        get() = this.assies.count { it.isAcquired }
    /**
     * Uses float division, so 3 of 4 acquired gives 0.75. An empty list gives 0/0, which yields
     * NaN rather than throwing.
     */
    val acquiredAssyRate
        get() = acquiredAssyCount * 1.0.toFloat() / this.assies.size


    /**
     * all returns true on an empty list, so equipment with no assies counts as complete.
     */
    val isComplete
        get() = assies.all { it.isAcquired }
}
