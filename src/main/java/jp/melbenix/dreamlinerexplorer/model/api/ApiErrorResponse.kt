/*
 * JSON body of an API error, holding an error code and a message.
 */
package jp.melbenix.dreamlinerexplorer.model.api

import se.ansman.kotshi.JsonSerializable

@JsonSerializable
data class ApiErrorResponse(
        /** エラー情報：エラーコード */
        val code: String,
        /** エラー情報：エラーメッセージ */
        val errorMessage: String)
