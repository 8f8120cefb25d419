package jp.melbenix.dreamlinerexplorer.model.db

data class TopicEntity(
    val id: Int,
    val title: String,
    val note: String,
    val imageUrl: String,
    val youtubeUrl: String?,
    val hlsUrl: String?,
    val assyId: Int?,
    val subjectId: Int,
    val status: TopicStatus?,
    val subjectTitle: String?,
    val subjectImageUrl: String?,
    val assyName: String?,
    val assyStatus: AssyStatus?,
    val topicOrder: Int
) {
    /**
     * Locked unless the assembly is acquired, so a null assyStatus also counts as locked.
     * A topic with no assembly is never locked.
     */
    val isLocked: Boolean get() = assyId != null && assyStatus != AssyStatus.AFTER_ACQUIRED
    /**
     * A null status counts as unread.
     */
    val isRead: Boolean get() = status == TopicStatus.AFTER_READ
}
