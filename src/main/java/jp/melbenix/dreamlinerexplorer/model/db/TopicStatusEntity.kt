/*
 * Pairs a topic id with its read status, which here cannot be null.
 */
package jp.melbenix.dreamlinerexplorer.model.db

data class TopicStatusEntity(
    val topicId: Int,
    val status: TopicStatus
)
