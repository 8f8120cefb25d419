/*
 * Kotshi generates KotshiModelJsonAdapterFactory from this annotation, and INSTANCE gives Moshi
 * the adapters for the @JsonSerializable models.
 */
package jp.melbenix.dreamlinerexplorer.model

import com.squareup.moshi.JsonAdapter

import se.ansman.kotshi.KotshiJsonAdapterFactory

@KotshiJsonAdapterFactory
abstract class ModelJsonAdapterFactory : JsonAdapter.Factory {
    companion object {
        val INSTANCE: ModelJsonAdapterFactory = KotshiModelJsonAdapterFactory()
    }
}
