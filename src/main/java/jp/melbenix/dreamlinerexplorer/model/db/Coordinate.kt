package jp.melbenix.dreamlinerexplorer.model.db

/**
 * A point on the map image, stored as coordinate_x / coordinate_y.
 */
data class Coordinate(val x: Double, val y: Double)
