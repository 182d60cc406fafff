/*
 * Builds the event tracker with one listener that appends every event it receives to [received],
 * then checks what reaches that listener. One test checks an install event's key and data. The
 * other checks that a throttled event stops reaching the listener past its limit while an
 * unthrottled one keeps arriving. Both analytics clients are built from one preferences factory on
 * Robolectric's application context.
 */
package com.veltavik.analytics.tracking

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.veltavik.core.entity.Settings
import com.veltavik.core.settings.SettingsStore
import com.veltavik.data.mapper.PackageStateMapper
import com.veltavik.kit.analytics.tracking.event.TrackingEvent
import com.veltavik.kit.analytics.tracking.event.TrackingListener
import com.veltavik.kit.android.context.SharedPreferencesStore
import com.veltavik.kit.features.BiConverter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventTrackingTest {
  private val stores = SharedPreferencesStore.Factory(ApplicationProvider.getApplicationContext<Application>())
  private val received = mutableListOf<TrackingEvent>()
  // Settings are not read by these events.
  private val settingsMapper = object : BiConverter<Map<String, Any?>, Settings> {
    // Both directions throw, so a test fails here if its event makes the tracker read or write
    // settings.
    override fun convert(value: Map<String, Any?>): Settings = error("not read")
    override fun reverse(value: Settings): Map<String, Any?> = error("not read")
  }
  /**
   * The 42 and "1.2.3" passed last come back in the install event as its version code and version.
   */
  private val eventTracking = EventTrackingFactory.newInstance(
    setOf(TrackingListener { received += it }),
    AnalyticsClientFactory.provideClient(stores),
    SecondaryAnalyticsClientFactory.provideClient(stores),
    PackageStateMapper(),
    SettingsStore(settingsMapper, stores.open("settings")),
    42,
    "1.2.3",
  )

  @Test
  fun installEventReachesTheListenersWithItsKeyAndData() {
    eventTracking.logAppInstalled("com.android.vending")

    assertEquals(
      listOf(
        TrackingEvent(
          key = "App Installed",
          data = mapOf(
            "Install version" to "1.2.3",
            "Install version code" to 42,
            "Installer package name" to "com.android.vending",
          ),
        )
      ),
      received,
    )
  }

  @Test
  fun anEventPastItsDailyLimitIsDroppedWhileUnthrottledOnesAllGoOut() {
    // Six resumes leave five in the listener, so the sixth is dropped. All six attribute sets
    // arrive, so the limit belongs to the one event and is not a cap shared by every event.
    repeat(6) { eventTracking.logAppResumed() }
    repeat(6) { eventTracking.trackAttributeSet("visited_settings", true) }

    assertEquals(5, received.count { it.key == "App resumed" })
    assertEquals(6, received.count { it.key == "Attribute set" })
  }
}
