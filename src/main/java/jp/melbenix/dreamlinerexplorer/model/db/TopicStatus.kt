/*
 * Read state of a topic; since AFTER_READ is the only value, an unread topic has a null status.
 */
package jp.melbenix.dreamlinerexplorer.model.db

enum class TopicStatus {
    AFTER_READ
}
