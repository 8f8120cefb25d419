/*
 * Stores one row of the photos table, linking a file path and an optional Coordinate to one
 * AssyEntity through assy_id.
 */
package jp.melbenix.dreamlinerexplorer.model.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * RESTRICT blocks deleting an AssyEntity row while any photo still references its id.
 */
@Entity(
    tableName = "photos",
    foreignKeys = [
        ForeignKey(
            entity = AssyEntity::class,
            childColumns = ["assy_id"],
            parentColumns = ["id"],
            onDelete = ForeignKey.RESTRICT
        )
    ]
)
/**
 * created defaults to the device-local time, truncated to whole seconds.
 */
data class Photo(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    val created: LocalDateTime = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS),

    val path: String,

    @ColumnInfo(name = "assy_id")
    val assyId: Int,

    val coordinate: Coordinate? = null
)
