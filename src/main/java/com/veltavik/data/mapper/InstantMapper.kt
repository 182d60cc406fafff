/*
 * Converts between Instant and epoch numbers; when reading, it takes small values as seconds and
 * large ones as milliseconds.
 */
package com.veltavik.data.mapper

import com.veltavik.core.Config
import com.veltavik.kit.features.BiConverter
import org.threeten.bp.Instant

class InstantMapper : BiConverter<Instant, Long> {

  override fun convert(input: Instant): Long = input.toEpochMilli()

  /**
   * Absent, -1, 0 and values at or above Config.maxSafeInteger give null; every other value goes
   * through reverse.
   */
  fun parse(number: Number?): Instant?  {
    val value = number?.toLong()
    return when {
      value == null || value == -1L || value == 0L -> null
      value >= Config.maxSafeInteger -> null
      else -> reverse(value)
    }
  }

  fun toEpochMillisOrNull(instant: Instant?): Long? {
    return instant?.toEpochMilli()
  }

  // Values above this threshold are epoch milliseconds, smaller ones epoch seconds.
  override fun reverse(output: Long): Instant {
    // For example, 1700000000000 is read as milliseconds, while 1700000000 is read as seconds.
    return if (output > 1400000000000) {
      Instant.ofEpochMilli(output)
    } else {
      Instant.ofEpochSecond(output)
    }
  }
}
