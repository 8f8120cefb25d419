/*
 * JSON wrapper for the contents version string sent by the version endpoint.
 */
package jp.melbenix.dreamlinerexplorer.model.api

import se.ansman.kotshi.JsonSerializable

@JsonSerializable
data class ContentsVersion(
        /** コンテンツバージョン */
        val contentsVersion: String)
