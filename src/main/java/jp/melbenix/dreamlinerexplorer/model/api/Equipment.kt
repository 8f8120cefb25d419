/*
 * JSON model of one piece of equipment: its name, note, icon and SVG image URLs, and its assembly
 * list. Only the top-layer SVG URL may be null.
 */
package jp.melbenix.dreamlinerexplorer.model.api

import se.ansman.kotshi.JsonSerializable

@JsonSerializable
data class Equipment(
        /** 装備品 */
        val id: Int,
        /** 装備品名 */
        val name: String,
        /** 備考 */
        val note: String,
        /** 装備品一覧用画像URL */
        val iconImageURLString: String,
        /** 装備品の外観画像URL */
        val equipmentCollectionSvgURLString: String,
        /** 装備品の組立部品一覧画像URL */
        val assyCollectionBaseSvgURLString: String,
        /** 装備品の組立部品一覧の上位レイヤーの画像URL */
        val assyCollectionTopSvgURLString: String?,
        /** 組立部品一覧 */
        val assemblies: List<Assy>)
