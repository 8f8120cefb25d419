/*
 * Holds one check-in record: an identity, stamp image URL strings, a Quuppa tag ID and the
 * check-in date string.
 */
package jp.melbenix.dreamlinerexplorer.model.iot

data class CheckIn(
    val identityId: String,
    val checkInStampURLString: String,
    val completedStampURLString: String,
    val quuppaTagID: String,
    val checkInDate: String
) {
    companion object {
        /**
         * Eight digits with no separators, unlike the yyyy-MM-dd pattern in CheckInReport.
         */
        const val FORMAT_COMPLETE_DATE = "yyyyMMdd"
    }
}
