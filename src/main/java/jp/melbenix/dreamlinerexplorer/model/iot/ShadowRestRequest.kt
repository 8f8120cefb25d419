/*
 * Wraps a ShadowState as the body of a shadow request.
 */
package jp.melbenix.dreamlinerexplorer.model.iot

data class ShadowRestRequest<T>(
    val state: ShadowState<T>,
)
