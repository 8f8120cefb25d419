/*
 * Carries a versioned, timestamped delta whose state is a single payload of type T.
 */
package jp.melbenix.dreamlinerexplorer.model.iot

data class ShadowDeltaResponse<T>(
    val version: Int,
    val timestamp: Long,
    val state: T,
) {
    /**
     * Places the payload on the desired side with reported null, keeping the same version and
     * timestamp.
     */
    fun toRestResponse(): ShadowRestResponse<T> {
        return ShadowRestResponse(
            version = version,
            timestamp = timestamp,
            state = ShadowState(
                desired = state,
                reported = null,
            )
        )
    }
}
