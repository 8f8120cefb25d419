/*
 * Holds a subject's display data and its topics, deriving progress from each topic's isRead and
 * isLocked flags.
 */
package jp.melbenix.dreamlinerexplorer.model.db

data class SubjectEntity(
    val id: Int,
    val title: String,
    val note: String,
    val collectionImageUrl: String,
    val uiColorHex: String,
    val fontColorHex: String,
    val subjectOrder: Int,
    val topics: List<TopicEntity> = emptyList()
) {
    // Builds a subject without any topics attached.
    constructor(
        id: Int,
        title: String,
        note: String,
        collectionImageUrl: String,
        uiColorHex: String,
        fontColorHex: String,
        subjectOrder: Int
    ) : this(id, title, note, collectionImageUrl, uiColorHex, fontColorHex, subjectOrder, emptyList())

    /**
     * Counts read topics whether locked or not; zero for an empty list.
     */
    val acquiredTopicCount: Int
        get() {
            return topics.count { it.isRead }
        }

    /**
     * Locked unread topics are ignored, so only an unlocked unread topic makes this true.
     */
    val hasUnreadTopic: Boolean
        get() {
            return topics.any { !it.isRead && !it.isLocked }
        }

    /**
     * True for an empty topic list, since all() holds when there is nothing to check.
     */
    fun isComplete(): Boolean {
        return topics.all { it.isRead }
    }
}
