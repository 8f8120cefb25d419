/*
 * Pairs optional desired and reported payloads of type T.
 */
package jp.melbenix.dreamlinerexplorer.model.iot

data class ShadowState<T>(
    val desired: T? = null,
    val reported: T? = null,
) {
    /**
     * Moves desired into reported and clears desired, so desired A with reported B becomes
     * reported A.
     */
    fun toUpdateState(): ShadowState<T> {
        return copy(
            desired = null,
            reported = this.desired,
        )
    }
}
