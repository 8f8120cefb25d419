/*
 * Immutable value holder for a sub-assembly entry, keyed by id and tied to a parent assy; its two
 * video URL strings may be null.
 */
package jp.melbenix.dreamlinerexplorer.model.api

data class SubAssy(
    val id: Int,
    val assyId: Int,
    val assyName: String,
    val title: String,
    val note: String,
    val imageURLString: String,
    val youtubeURLString: String?,
    val hlsURLString: String?,
)
