/*
 * Holds one sub-assy record tied to an assy through assyId; both video URLs may be null.
 */
package jp.melbenix.dreamlinerexplorer.model.db

data class SubAssyEntity(
    val id: Int,
    val assyId: Int,
    val title: String,
    val note: String,
    val imageUrl: String,
    val youtubeUrl: String?,
    val hlsUrl: String?,
    val subAssyOrder: Int,
)
