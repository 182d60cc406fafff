/*
 * Checks DurationMapper's conversion between Duration and whole seconds, and its lenient reading
 * of numeric seconds into a positive Duration or null.
 */
package com.veltavik.core.format

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.Duration

class DurationMapperTest {
  private val mapper = DurationMapper()

  @Test
  fun storedSecondsDropTheFraction() {
    // 90 900 ms gives 90 s and not 91, because the fraction is dropped rather than rounded.
    assertEquals(90L, mapper.convert(Duration.ofMillis(90_900)))
    assertEquals(Duration.ofMinutes(3), mapper.reverse(180))
  }

  @Test
  fun readSecondsKeepMillisAndRejectMissingOrNonPositive() {
    // Both a Double and a Long are accepted. 1.5 s keeps its fraction as 1 500 ms, while zero,
    // negative and null inputs give null.
    assertEquals(Duration.ofMillis(1_500), mapper.fromSecondsOrNull(1.5))
    assertEquals(Duration.ofSeconds(120), mapper.fromSecondsOrNull(120L))
    assertNull(mapper.fromSecondsOrNull(null))
    assertNull(mapper.fromSecondsOrNull(0))
    assertNull(mapper.fromSecondsOrNull(-5))
  }
}
