/*
 * Joins an assy's stored fields with its own status and its grouping assy's status, and derives
 * acquired and locked flags from them; an assy with a null groupingAssyId is never locked.
 */
package jp.melbenix.dreamlinerexplorer.model.db

data class AssyEntity(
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
    val assyOrder: Int,
    val status: AssyStatus?,
    val groupingsStatus: AssyStatus?
) {
    /**
     * Only AFTER_ACQUIRED counts; a null status reads as not acquired.
     */
    val isAcquired: Boolean
        get() = status == AssyStatus.AFTER_ACQUIRED

    // Locked while the grouping assy it depends on has not been acquired yet
    val isLocked: Boolean
        get() = groupingAssyId != null && groupingsStatus != AssyStatus.AFTER_ACQUIRED
}
