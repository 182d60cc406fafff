/*
 * Gives the device's current local date-time, read afresh on every access.
 */
package com.melvinia.beacon.internal.core.util

import org.threeten.bp.LocalDateTime

internal class AndroidDeviceTime() : DeviceTime {
    override val now: LocalDateTime
        get() = LocalDateTime.now()
}
