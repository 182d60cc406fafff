/*
 * Supplies date formatters bound to the device's default time zone.
 */
package com.veltavik.kit.system

import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

object DateFormats {
    /**
     * A new formatter is built on each read, so a change of the system time zone is picked up on
     * the next access.
     */
    val weekdayDateFormat: DateTimeFormatter
        get() {
            return DateTimeFormatter.ofPattern("EE MMM dd")
                .withZone(ZoneId.systemDefault())
        }

    val shortLocalizedFormat: DateTimeFormatter
        get() {
            return DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
                .withZone(ZoneId.systemDefault())
        }
}
