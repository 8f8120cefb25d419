/*
 * Defines a Room row in the check_in table that holds two stamp image URLs, a tag id, a creation
 * date, a tilt angle for each stamp, and completion and souvenir flags. Every default is evaluated
 * again each time an instance is built without that argument.
 */
package jp.melbenix.dreamlinerexplorer.model.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * created defaults to today's date in Asia/Tokyo, not in the device zone. Each angle default
 * shuffles the 91 values of -45..45 inclusive and takes the first one, giving each stamp its own
 * random tilt.
 */
@Entity(tableName = "check_in")
data class CheckInEntity @JvmOverloads constructor(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "stamp_image_url")
    val stampImageUrl: String,

    @ColumnInfo(name = "complete_stamp_image_url")
    val completeStampImageUrl: String,

    @ColumnInfo(name = "quuppa_tag_id")
    val quuppaTagId: String,

    val created: LocalDate = ZonedDateTime.now().withZoneSameInstant(ZoneId.of("Asia/Tokyo"))
        .toLocalDateTime().truncatedTo(ChronoUnit.SECONDS).toLocalDate(),

    // Random tilt between -45 and 45 degrees
    @ColumnInfo(name = "stamp_image_angle")
    val stampImageAngle: Int = (-45..45).shuffled().first(),

    @ColumnInfo(name = "complete_stamp_image_angle")
    val completeStampImageAngle: Int = (-45..45).shuffled().first(),

    @ColumnInfo(name = "is_complete")
    val isComplete: Boolean = false,

    @ColumnInfo(name = "is_received_souvenir")
    val isReceivedSouvenir: Boolean = false
)
