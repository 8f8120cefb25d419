/*
 * Immutable value holder for a subject that carries display text, an image URL, two colour hex
 * strings and its nested list of Topic values.
 */
package jp.melbenix.dreamlinerexplorer.model.api

data class Subject(
    val id: Int,
    val title: String,
    val note: String,
    val collectionImageURLString: String,
    val uiColorHex: String,
    val fontColorHex: String,
    val topics: List<Topic>
)
