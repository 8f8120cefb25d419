/*
 * Links one assy id to a status that, unlike AssyEntity's fields, is never null.
 */
package jp.melbenix.dreamlinerexplorer.model.db

data class AssyStatusEntity(
    val assyId: Int,
    val status: AssyStatus
)
