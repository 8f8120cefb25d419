/*
 * Builds the report of a completed check-in, dated by today's calendar date in Tokyo and formatted
 * as yyyy-MM-dd.
 */
package jp.melbenix.dreamlinerexplorer.model.iot

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

data class CheckInReport(
    val checkInCompleteDate: String
) {
    companion object {
        private const val FORMAT_COMPLETE_DATE = "yyyy-MM-dd"

        fun now(): CheckInReport {
            // Moving to Tokyo time before dropping the zone makes the date follow Tokyo's calendar
            // rather than the device's zone.
            val now = ZonedDateTime.now().withZoneSameInstant(ZoneId.of("Asia/Tokyo")).toLocalDateTime()
            val formatter = DateTimeFormatter.ofPattern(FORMAT_COMPLETE_DATE)
            val date = formatter.format(now)
            return CheckInReport(date)
        }
    }
}
