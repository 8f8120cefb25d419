/*
 * Holds one assy's stored fields as an immutable record, with the same fields as AssyEntity but no
 * acquisition status.
 */
package jp.melbenix.dreamlinerexplorer.model.db

data class AssyCache(
    val id: Int,
    val name: String,
    val nameKana: String?,
    val note: String,
    val imageUrl: String,
    val collectionImageUrl: String,
    val collectionLayerOrder: Int,
    val assyCollectionUrl: String?,
    val coordinate: Coordinate,
    val groupingAssyId: Int?,
    val equipmentId: Int,
    val assyOrder: Int
)
