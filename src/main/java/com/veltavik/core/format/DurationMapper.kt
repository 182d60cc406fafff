package com.veltavik.core.format

import com.veltavik.kit.features.BiConverter
import org.threeten.bp.Duration

class DurationMapper : BiConverter<Duration, Long> {
  override fun convert(input: Duration): Long {
    // Any fraction of a second is dropped, e.g. 1.9 seconds becomes 1.
    return input.seconds
  }

  override fun reverse(output: Long): Duration {
    return Duration.ofSeconds(output)
  }

  /**
   * Returns the duration in seconds (or null if null).
   */
  fun toSecondsOrNull(duration: Duration?) = duration?.seconds

  /**
   * Converts seconds to duration (in milliseconds so we can keep it precise). If seconds is
   * null or not positive, `null` is returned instead.
   */
  fun fromSecondsOrNull(number: Number?): Duration? {
    val seconds = number?.toDouble()
    if (seconds == null || seconds <= 0) return null

    // Going through milliseconds keeps fractions, e.g. 1.5 becomes 1500 ms; anything finer than a
    // millisecond is truncated.
    return Duration.ofMillis((seconds * 1000).toLong())
  }
}
