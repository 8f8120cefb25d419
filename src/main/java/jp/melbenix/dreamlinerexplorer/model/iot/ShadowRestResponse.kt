/*
 * Versioned, timestamped shadow document whose state holds desired and reported payloads.
 */
package jp.melbenix.dreamlinerexplorer.model.iot

data class ShadowRestResponse<T>(
    val version: Int,
    val timestamp: Long,
    val state: ShadowState<T>,
)
