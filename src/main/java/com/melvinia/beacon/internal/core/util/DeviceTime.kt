/*
 * Gives the current local date and time behind an interface.
 */
package com.melvinia.beacon.internal.core.util

import org.threeten.bp.LocalDateTime

/** The device's clock. */
internal interface DeviceTime {
    val now: LocalDateTime
}
