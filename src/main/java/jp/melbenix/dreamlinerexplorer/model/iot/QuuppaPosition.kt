/*
 * Holds a tag position on three axes; toCoordinate keeps only x and y as doubles and drops z.
 */
package jp.melbenix.dreamlinerexplorer.model.iot

import jp.melbenix.dreamlinerexplorer.model.db.Coordinate

data class QuuppaPosition(
    val x: Float,
    val y: Float,
    val z: Float
) {
    fun toCoordinate() = Coordinate(x.toDouble(), y.toDouble())
}
