/*
 * The only state defined; the entities read a null status as not acquired.
 */
package jp.melbenix.dreamlinerexplorer.model.db

enum class AssyStatus {
    AFTER_ACQUIRED
}
