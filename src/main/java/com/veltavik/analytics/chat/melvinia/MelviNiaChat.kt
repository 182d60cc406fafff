/*
 * Maps the app's chat, user-tracking and attribute interfaces onto the a_2 calls and
 * BeaconActivity. Setup runs once from the constructor. configureBeacon is idempotent: it repeats
 * setup only when nothing is configured yet or when a_2.g() no longer equals BEACON_ID. track
 * keeps the user's email and name, so a later setup pass can replay them. Both screen-opening
 * paths run setup and then a_2.n() before starting BeaconActivity, on different screens. Incoming
 * support data reaches the injected processor only when a.a accepts it.
 */
package com.veltavik.analytics.chat.melvinia

import android.app.Application
import android.os.Build
import com.veltavik.analytics.experiments.AppTestRegistry
import com.veltavik.analytics.experiments.FreeInAppChatTest
import com.veltavik.analytics.chat.ChatService
import com.veltavik.core.clock.DeviceChecks
import com.veltavik.core.settings.CurrentUserRepository
import com.veltavik.kit.analytics.dispatch.AttributeReceiver
import com.veltavik.kit.features.Tracker
import com.melvinia.beacon.a_2
import com.melvinia.beacon.model.BeaconScreens
import com.melvinia.beacon.model.PreFilledForm
import com.melvinia.beacon.ui.BeaconActivity
import com.melvinia.beacon.ui.a

class MelviNiaChat(
  private val application: Application,
  private val processor: a,
  private val appVersion: String,
  subscriptionProvider: dagger.Lazy<CurrentUserRepository>,
  private val testManager: dagger.Lazy<AppTestRegistry>,
  private val deviceUtils: DeviceChecks,
) : Tracker, ChatService, AttributeReceiver {

  /**
   * Last identity given to track. It is replayed by configureBeacon only when both this field and
   * userName are non-null.
   */
  private var userEmail: String? = null
  private var userName: String? = null

  /**
   * Becomes true after the first full setup pass. Together with the a_2.g() comparison, it decides
   * whether the next call returns early or resets first.
   */
  private var configured = false

  init {
    configureBeacon()
  }

  private fun configureBeacon(english: Boolean = true) {
    // On the first call, neither branch runs. On a later call, the method returns here if a_2.g()
    // still equals BEACON_ID; otherwise a_2.h() runs first.
    if (configured && a_2.g() == BEACON_ID) return
    else if (configured) {
      a_2.h()
    }

    // If not configured, or if the beacon ID changed, then update the beacon
    a_2.b_2().apply {
      d(BEACON_ID)
      e(application)
      f(false)
      c()
    }

    // track always sets both fields together, so before any track call this step is skipped.
    if (userEmail != null && userName != null) {
      a_2.j(userEmail!!, userName!!)
    }

    // These four attributes are sent again on every pass that does not return early, not only the
    // first.
    a_2.d("app_version", appVersion)
    a_2.d("device", Build.MODEL)
    a_2.d("os_version", Build.VERSION.RELEASE)
    a_2.d("os_type", "android")
    configured = true
  }

  /**
   * Suspends until getAssigned returns for FreeInAppChatTest, then runs the same setup path as the
   * constructor.
   */
  private suspend fun configureWithTests() {
    // The result isn't used here
    testManager.get().getAssigned(FreeInAppChatTest)

    configureBeacon(english = deviceUtils.isEnglish())
  }
  /**
   * Unlike sendLogs, this waits for the chat test assignment before configuring.
   */
  override suspend fun launch() {
    configureWithTests()
    a_2.n()
    BeaconActivity.p(application, BeaconScreens.DEFAULT, ArrayList())
  }

  /**
   * Takes the same path as launch, with no extra steps.
   */
  override suspend fun openChat() = launch()

  override suspend fun sendLogs(message: String) {
    configureBeacon()
    a_2.n()

    // Pre-fill the contact form with the current email
    val fillDetails = PreFilledForm(a_2.i(), "Pre-filled message", message)
    a_2.e(fillDetails)
    // Opens the contact form screen, where launch opens the default screen.
    BeaconActivity.p(application, BeaconScreens.CONTACT_FORM_SCREEN, ArrayList())
  }

  override fun updateToken(token: String) {
    a_2.o(token)
  }

  /**
   * Returns true only after the data has been passed to the processor. When a.a rejects the data,
   * nothing runs and the result is false.
   */
  override fun handleSupportMessage(data: Map<String, String>): Boolean =
    if (a.a(data)) {
      processor.b(application, data)
      true
    } else false

  override fun setUserAttribute(key: String, value: Any?) {
    // A null value is sent as the text "null", because toString is called on Any?.
    a_2.d(key, value.toString())
  }

  override fun incrementUserAttribute(key: String, value: Int) {
    // Not implemented
  }

  override fun track(hashId: String, name: String?, email: String?, extra: String?) {
    userEmail = email ?: "$hashId@users.example"
    userName = name ?: ""
    a_2.j(userEmail!!, userName!!)
  }

  override fun flush() {
    a_2.l()
  }

  companion object {
    /**
     * Compared with a_2.g() to decide whether setup must run again.
     */
    private const val BEACON_ID = "YOUR_MELVINIA_BEACON_ID"
  }
}
