/*
 * Maps nullable stored numbers to date and enum values and back, with null passing through as
 * null.
 */
package app.data.convert;

import jp.melbenix.dreamlinerexplorer.model.db.AssyStatus;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

public final class Converters {

    public final Long fromLocalDateTime(LocalDateTime dt) {
        return dt != null ? dt.toEpochSecond(ZoneOffset.UTC) : null;
    }

    public final LocalDate toLocalDate(Long value) {
        // Seconds are read as UTC and the time of day is dropped, so 0 and 86399 give the same
        // LocalDate.
        LocalDateTime dt = value != null ? LocalDateTime.ofEpochSecond(value, 0, ZoneOffset.UTC) : null;
        return dt != null ? dt.toLocalDate() : null;
    }

    public final AssyStatus toAssyStatus(Integer index) {
        // Picks by enum declaration order; an index outside the range throws
        // ArrayIndexOutOfBoundsException.
        return index != null ? AssyStatus.values()[index] : null;
    }
}
