/*
 * Converts a count of seconds since midnight to LocalTime and back, with -1 stored to mean no
 * time.
 */
package com.veltavik.data.mapper

import com.veltavik.kit.features.BiConverter
import org.threeten.bp.LocalTime
import java.util.concurrent.TimeUnit

class LocalTimeMapper : BiConverter<Long?, LocalTime?> {

  private val secondsPerDay = TimeUnit.DAYS.toSeconds(1)

  override fun convert(seconds: Long?): LocalTime? {
    return if (seconds == null || seconds == -1L) {
      null
    } else {
      // The remainder wraps counts past one day, so 90000 becomes 3600, which is 01:00.
      LocalTime.ofSecondOfDay(seconds % secondsPerDay)
    }
  }

  override fun reverse(time: LocalTime?): Long? {
    return time?.toSecondOfDay()?.toLong() ?: -1
  }
}
