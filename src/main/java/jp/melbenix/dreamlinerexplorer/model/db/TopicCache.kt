/*
 * Holds one cached topic row; assyId is nullable, so a topic can exist without an assy.
 */
package jp.melbenix.dreamlinerexplorer.model.db

data class TopicCache(
    val id: Int,
    val title: String,
    val note: String,
    val imageUrl: String,
    val youtubeUrl: String?,
    val hlsUrl: String?,
    val assyId: Int?,
    val subjectId: Int,
    val topicOrder: Int,
)
