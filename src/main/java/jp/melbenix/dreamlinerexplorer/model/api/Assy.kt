/*
 * JSON model of one assembly shown on an equipment image: its names, note, image URLs, layer order
 * and X/Y position on that image, with an optional grouping parent and optional sub-assemblies.
 * The nullable fields may be null or absent in the JSON, while the Kotshi adapter rejects input
 * that lacks a non-null field.
 */
package jp.melbenix.dreamlinerexplorer.model.api

import se.ansman.kotshi.JsonSerializable

@JsonSerializable
data class Assy(
        /** 組立部品 */
        val id: Int,
        /** 組立部品名 */
        val name: String,
        /** 組立部品名（カナ） */
        val nameKana: String?,
        /** 備考 */
        val note: String,
        /** 組立部品一覧用画像URL */
        val imageURLString: String,
        /** 組立部品詳細用画像URL */
        val collectionImageURLString: String,
        /** 組立部品詳細用画像レイヤー順序 */
        val collectionLayerOrder: Int,
        /** 組立部品の詳細情報URL */
        val assyCollectionURLString: String?,
        /** 組立部品の画像上でのX座標 */
        val coordinateX: Double,
        /** 組立部品の画像上でのY座標 */
        val coordinateY: Double,
        /** グルーピング元の組立部品ID */
        val groupingAssyId: Int?,
        /** 配下のサブアッセンブリ一覧 */
        val subAssemblies: List<SubAssy>?)
