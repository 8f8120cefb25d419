/*
 * Immutable topic record with an image URL and optional video URLs, and an optional assyId that
 * may be null.
 */
package jp.melbenix.dreamlinerexplorer.model.api

data class Topic(
    val id: Int,
    val title: String,
    val note: String,
    val imageURLString: String,
    val youtubeURLString: String?,
    val hlsURLString: String?,
    val assyId: Int?
)
