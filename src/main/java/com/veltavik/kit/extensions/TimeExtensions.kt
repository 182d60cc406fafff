package com.veltavik.kit.extensions

import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId

/**
 * The number of days in this period.
 */
val Int.days: Duration get() = Duration.ofDays(this.toLong())

/**
 * The number of hours in this period.
 */
val Int.hours: Duration get() = Duration.ofHours(this.toLong())

/**
 * The number of minutes in this period.
 */
val Int.minutes: Duration get() = Duration.ofMinutes(this.toLong())

/**
 * The number of seconds in this period.
 */
val Int.seconds: Duration get() = Duration.ofSeconds(this.toLong())

/**
 * Converts an [Instant] to a [LocalDateTime] in the system's default time zone.
 *
 * @receiver The [Instant] to be converted.
 * @return A [LocalDateTime] representing the same moment in time as the Instant,
 *         but in the system's default time zone.
 *
 * @see ZoneId.systemDefault
 * @see LocalDateTime.ofInstant
 * @see ZoneRules.getOffset
 */
fun Instant.toDateTime(): LocalDateTime {
    val zoneId = ZoneId.systemDefault()

    // The offset is looked up for this instant, so daylight-saving shifts are applied per instant.
    return LocalDateTime.ofInstant(this, zoneId.rules.getOffset(this))
}

/**
 * Converts a [LocalTime] to an [Instant] for a given reference [Instant].
 *
 * @param withRespectTo A reference [Instant] used to determine the date and time zone offset
 *                      for the conversion.
 * @return An [Instant] representing the converted time, taking into account
 *         the system's default time zone rules.
 * @see ZoneId.systemDefault
 * @see ZoneRules.getOffset
 *
 */
fun LocalTime.toInstant(withRespectTo: Instant): Instant {
    val zoneId = ZoneId.systemDefault()
    val offset = zoneId.rules.getOffset(withRespectTo)
    // The date is the local date of withRespectTo, and its offset is reused for the result. For
    // example, 23:30 UTC in a +02:00 zone is already the next local day, so 08:00 maps to 06:00
    // UTC of that day.
    return withRespectTo.atOffset(offset).toLocalDate().atTime(this).toInstant(offset)
}
