/*
 * Standalone helpers for double tolerance, Duration-to-minute conversions, email format checks and
 * picking an identifier string.
 */
package com.veltavik.kit.utils

import com.veltavik.kit.extensions.sha256
import java.util.Locale
import kotlin.math.abs
import kotlin.math.pow
import org.threeten.bp.Duration

object MiscUtils {

    fun isApproximatelyEqual(a: Double, b: Double, decimalPlaces: Int = 7): Boolean {
        // The comparison is strict, so with the default 7, values exactly 1e-7 apart are not
        // equal.
        return abs(a - b) < 10.0.pow(-decimalPlaces)
    }

    fun durationToMinutes(duration: Duration): Float {
        // Uses whole seconds only: 90 s gives 1.5, and nanoseconds are dropped.
        return duration.seconds / 60f
    }

    fun isValidEmail(email: String): Boolean {
        // Requires 1 to 256 local characters, an @, then labels that each start with a letter or
        // digit, with at least one dot-separated label. matches needs the whole string to fit.
        val pattern = Regex(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                "\\@" +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                "(" +
                "\\." +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                ")+"
        )

        return pattern.matches(email)
    }

    fun normalizeOrFallback(uid: String, advertisingId: String?, unhashedAdvertisingId: String?): String {
        return when {
            // Only advertisingId is lowercased before sha256, and uid is returned when both ids
            // are null or blank.
            !advertisingId.isNullOrBlank() -> advertisingId.toLowerCase(Locale.ROOT).sha256()
            unhashedAdvertisingId.isNullOrBlank() -> uid
            else -> unhashedAdvertisingId.sha256()
        }
    }


    fun minutesToDuration(minutes: Float): Duration {
        // Truncates to whole seconds: 1.25 gives 75 s and 0.999 gives 59 s.
        return Duration.ofSeconds((minutes * 60).toLong())
    }
}
