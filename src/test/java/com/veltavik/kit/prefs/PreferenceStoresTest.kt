/*
 * Checks that the property delegates over SharedPreferencesStore read their defaults when a key is
 * missing and write through to the named store. Another store opened with the same name sees those
 * writes, but a store of another name does not.
 */
package com.veltavik.kit.prefs

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.veltavik.kit.ImmutableBiMap
import com.veltavik.kit.android.context.SharedPreferencesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Instant

@RunWith(RobolectricTestRunner::class)
class PreferenceStoresTest {
  private enum class Side { LEFT, RIGHT }

  private val factory = SharedPreferencesStore.Factory(ApplicationProvider.getApplicationContext<Application>())
  /**
   * Maps stored strings to enum values: an enum is written as its string and read back through
   * this map.
   */
  private val sides = ImmutableBiMap("left" to Side.LEFT, "right" to Side.RIGHT)

  private class Prefs(store: PreferencesStore, sides: ImmutableBiMap<String, Side>) {
    var bubble by BooleanPreference(store, "bubble", true)
    var lastSeen by InstantPreference(store, "last_seen", Instant.EPOCH)
    var side by NullableEnumPreference(store, "side", sides)
    // Shares the key "side" with the nullable preference above, but reads RIGHT where that one
    // reads null.
    val sideOrDefault by EnumPreferenceWithDefault(store, "side", Side.RIGHT, sides)
  }

  @Test
  fun storesOfOneNameShareValues() {
    val first = Prefs(factory.open("settings"), sides)
    val second = Prefs(factory.open("settings"), sides)
    assertEquals(true, first.bubble)
    assertEquals(Side.RIGHT, first.sideOrDefault)

    first.bubble = false
    first.lastSeen = Instant.ofEpochMilli(1_700_000_000_123)
    first.side = Side.LEFT

    assertEquals(false, second.bubble)
    assertEquals(Instant.ofEpochMilli(1_700_000_000_123), second.lastSeen)
    assertEquals(Side.LEFT, second.sideOrDefault)
    assertEquals(true, Prefs(factory.open("other"), sides).bubble)
  }

  @Test
  fun enumsAreStoredByKeyAndUnknownKeysReadAsMissing() {
    val store = factory.open("enums")
    val prefs = Prefs(store, sides)
    prefs.side = Side.LEFT
    assertEquals("left", store.getString("side", null))

    // A string with no entry in the map reads as missing: null for the nullable preference, or the
    // default RIGHT.
    store.putString("side", "middle")
    assertNull(prefs.side)
    assertEquals(Side.RIGHT, prefs.sideOrDefault)

    // Setting null removes the key rather than storing an empty value.
    prefs.side = null
    assertEquals(false, store.contains("side"))
  }
}
