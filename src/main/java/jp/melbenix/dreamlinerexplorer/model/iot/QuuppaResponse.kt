/*
 * Holds one tracked id's raw and smoothed positions, each with its own accuracy value.
 */
package jp.melbenix.dreamlinerexplorer.model.iot

data class QuuppaResponse(
    val id: String,
    val position: QuuppaPosition,
    val positionAccuracy: Float,
    val positionTS: Long,
    val smoothedPosition: QuuppaPosition,
    val smoothedPositionAccuracy: Float,
)
