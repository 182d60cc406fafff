/*
 * Decides when the app should show prompts, hints, offers and stops, based on flags, counters and
 * timestamps kept in PreferencesStore through property delegates, so they survive restarts. The
 * mark, record and increment methods only write that state, and the should, has and is queries
 * read it, mostly by comparing a stored Instant with now. Two queries also write:
 * shouldPromptChatHeads sets its reprompt flag when it returns true, and
 * shouldPromptOptionalUpdate stamps a time and sets an in-memory flag. Instants default to EPOCH,
 * so every elapsed-time check passes before its first record call.
 */
package com.veltavik.utils

import com.veltavik.components.appscope.OverlayPermissionHelper
import com.veltavik.core.clock.DeviceChecks
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.core.settings.SettingsStore
import com.veltavik.domain.interactors.GetAppUpdates
import com.veltavik.domain.interactors.GetUser
import com.veltavik.kit.extensions.days
import com.veltavik.kit.extensions.hours
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.prefs.BooleanPreference
import com.veltavik.kit.prefs.InstantPreference
import com.veltavik.kit.prefs.IntPreference
import com.veltavik.kit.prefs.PreferencesStore
import com.veltavik.kit.prefs.StringPreference
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.TimeRange
import com.veltavik.kit.utils.logFailure
import com.veltavik.utils.appprefs.ReferralPreferences
import com.github.michaelbull.result.get
import org.threeten.bp.Duration
import org.threeten.bp.Instant

class AppPredicate(
  dataSource: PreferencesStore,
  private val appPreferences: ReferralPreferences,
  private val settingsProvider: SettingsStore,
  private val northFactory: OverlayPermissionHelper,
  private val deviceUtils: DeviceChecks,
  private val getUser: GetUser,
  private val logger: LogDispatcher,
) {
  /**
   * Set by recordInstallTime; hasCancellationOffer reads it only when the user has no
   * firstInstallTime, so before any record call that fallback is EPOCH, which is outside the offer
   * window.
   */
  private val installTimePref = InstantPreference(
    store = dataSource,
    key = "install_ms",
    defaultValue = Instant.EPOCH,
  )
  private var installTime by installTimePref

  private val lastRatingRequestPref = InstantPreference(
    store = dataSource,
    key = "last_rating_request",
    defaultValue = Instant.EPOCH,
  )
  private var lastRatingRequest by lastRatingRequestPref

  private val lastSubscriptionWarningPref = InstantPreference(
    store = dataSource,
    key = "last_subscription_warning",
    defaultValue = Instant.EPOCH,
  )
  private var lastSubscriptionWarning by lastSubscriptionWarningPref

  private val lastShownFeedbackPref = InstantPreference(
    store = dataSource,
    key = "last_shown_feedback_request",
    defaultValue = Instant.EPOCH,
  )
  private var lastShownFeedback by lastShownFeedbackPref

  private val lastRoutesVisitPref = InstantPreference(
    store = dataSource,
    key = "last_routes_visit",
    defaultValue = Instant.EPOCH,
  )
  private var lastRoutesVisit by lastRoutesVisitPref

  /**
   * Holds the raw id string passed to markPromptShownForStop; both notification and chat-heads
   * prompts compare it against the current stop so neither repeats for the same stop.
   */
  private val lastShownPromptForStopPref = StringPreference(
    store = dataSource,
    key = "last_shown_prompt_id",
    defaultValue = null,
  )
  private var lastShownPromptForStop by lastShownPromptForStopPref

  private val usedFinishButtonCountPref = IntPreference(
    store = dataSource,
    key = "used_finish_button_count",
    defaultValue = 0,
  )
  private var usedFinishButtonCount by usedFinishButtonCountPref

  private val hasSeenNotificationDialogPref = BooleanPreference(
    store = dataSource,
    key = "hint_use_notification",
    defaultValue = false,
  )
  private var hasSeenNotificationDialog by hasSeenNotificationDialogPref

  private val hasSeenChatHeadsRepromptDialogPref = BooleanPreference(
    store = dataSource,
    key = "hint_use_chat_heads",
    defaultValue = false,
  )
  private var hasSeenChatHeadsRepromptDialog by hasSeenChatHeadsRepromptDialogPref

  private val hasInteractedWithNotificationPref = BooleanPreference(
    store = dataSource,
    key = "has_used_notification",
    defaultValue = false,
  )
  private var hasInteractedWithNotification by hasInteractedWithNotificationPref

  private val hasExitedEditModePref = BooleanPreference(
    store = dataSource,
    key = "has_exited_edit_mode",
    defaultValue = false,
  )
  var hasExitedEditMode by hasExitedEditModePref
    private set

  private val hasSetStartTimePref = BooleanPreference(
    store = dataSource,
    key = "has_set_start_time",
    defaultValue = false,
  )
  var hasSetStartTime: Boolean by hasSetStartTimePref
    private set

  private val hasCompletedWizardPref = BooleanPreference(
    store = dataSource,
    key = "has_completed_wizard",
    defaultValue = false,
  )
  private var hasCompletedWizard by hasCompletedWizardPref

  private val hasNavigatedPref = BooleanPreference(
    store = dataSource,
    key = "has_navigated",
    defaultValue = false,
  )
  private var hasNavigated by hasNavigatedPref

  private val lastPromptedOptionalUpdatePref = InstantPreference(
    store = dataSource,
    key = "last_prompted_optional_update",
    defaultValue = Instant.EPOCH,
  )
  private var lastPromptedOptionalUpdate by lastPromptedOptionalUpdatePref

  private val hasOpenedRouteSetupPref = BooleanPreference(
    store = dataSource,
    key = "has_opened_route_setup",
    defaultValue = false,
  )
  var hasOpenedRouteSetup by hasOpenedRouteSetupPref
    private set

  /**
   * Whether the optional update check has already run this session.
   */
  private var updatePromptShown = false

  /**
   * Returns false when getUser fails; the failure is logged first. Otherwise it is true when
   * install time falls between 157 and 37 days ago: installed 100 days ago gives true, 10 days ago
   * gives false, 200 days ago gives false.
   */
  suspend fun hasCancellationOffer(): Boolean {
    val result = getUser(Freshness.NOT_REQUIRED)
    result.logFailure(logger)
    val user = result.get() ?: return false
    // The user's own first install time wins over the locally recorded one.
    val installTime = user.firstInstallTime ?: installTime
    val installWindow = TimeRange(
      start = Instant.now().minus(157.days),
      finish = Instant.now().minus(37.days),
    )
    return installWindow.hasInRange(installTime)
  }

  fun markWizardCompleted() {
    hasCompletedWizard = true
  }

  fun markExitedEditMode() {
    hasExitedEditMode = true
  }

  fun markUsedNotification() {
    hasInteractedWithNotification = true
  }

  fun markNavigated() {
    hasNavigated = true
  }

  fun markPromptShownForStop(id: StopId) {
    lastShownPromptForStop = id.id
  }

  fun markRouteSetupOpened() {
    hasOpenedRouteSetup = true
  }

  fun markNotificationHintShown() {
    hasSeenNotificationDialog = true
  }

  fun markStartTimeSet() {
    hasSetStartTime = true
  }

  fun incrementUsedFinishButtonCount() {
    usedFinishButtonCount += 1
  }

  fun recordInstallTime() {
    installTime = Instant.now()
  }

  fun recordRoutesVisit() {
    lastRoutesVisit = Instant.now()
  }

  fun recordLastShownFeedback() {
    lastShownFeedback = Instant.now()
  }

  fun recordLastRatingRequest() {
    lastRatingRequest = Instant.now()
  }

  /**
   * Returns false until some stop is done, since lastDoneTime is null then.
   */
  fun shouldShowFeedback(stops: Stops): Boolean {
    val lastDoneTime = stops.lastDoneTime

    return if (lastDoneTime == null) {
      false
    } else {
      // Both limits must hold: a stop done 3 hours ago with feedback last shown 13 hours ago gives
      // true, but feedback shown 11 hours ago or a stop done 5 hours ago gives false.
      hasElapsedSince(12.hours, lastShownFeedback) &&
        (Duration.between(lastDoneTime, Instant.now()) < 4.hours)
    }
  }

  fun isFinishHintAvailable(): Boolean {
    // True for counts 0 through 4, so the hint stays available until the fifth
    // incrementUsedFinishButtonCount call.
    return usedFinishButtonCount < 5
  }

  /**
   * A stop is hidden only when it is an unskipped waypoint that is not the next stop; every other
   * type, every skipped stop and the next stop are shown.
   */
  fun shouldShowStop(stops: Stops, stop: Stop): Boolean {
    return stops.nextStop?.isSameStop(stop) == true || stop.type != StopType.WAYPOINT || stop.isSkipped
  }

  fun hasCachedUser(): Boolean {
    return appPreferences.teamInviteToken != null
  }

  fun hasNotNavigated() = !hasNavigated

  /**
   * Checks run in order: auto-zoom while isOffline is true, the same stop as the last prompt, and
   * no done stops each return false before the flags are read. After that it needs navigation
   * without the user having used the notification or seen the hint.
   */
  fun shouldPromptNotification(stops: Stops, id: StopId): Boolean {
    // Don't show if they're on auto-zoom and they're not online
    if (settingsProvider.isAutoZoom && isOffline()) return false
    if (lastShownPromptForStop == id.id) return false // Already shown for this stop
    return if (!stops.hasDoneStops()) {
      false
    } else {
      !hasInteractedWithNotification && !hasSeenNotificationDialog && hasNavigated
    }
  }

  /**
   * With auto-zoom on, this returns true on every call, before the same-stop check. Only the third
   * branch writes hasSeenChatHeadsRepromptDialog, so that branch can answer true once per install.
   */
  fun shouldPromptChatHeads(stops: Stops, id: StopId): Boolean {
    if (!isOffline()) return false
    if (northFactory.canDrawOverlays()) return false

    return when {
      settingsProvider.isAutoZoom -> true

      // Already shown for this stop
      lastShownPromptForStop == id.id -> false
      stops.hasDoneStops() && !hasSeenChatHeadsRepromptDialog && hasNavigated -> {
        hasSeenChatHeadsRepromptDialog = true
        true
      }
      else -> false
    }
  }

  fun shouldRequestRating(): Boolean {
    return hasElapsedSince(30.days, lastRatingRequest)
  }

  fun shouldShowTip() = Math.random() < 0.0

  /**
   * A forced update returns true on every call. Because the finally block runs even on that early
   * return, the first call in a process sets updatePromptShown, and later calls can only return
   * true for forced updates.
   */
  fun shouldPromptOptionalUpdate(appUpdate: GetAppUpdates.AppUpdate): Boolean {
    return try {
      if (appUpdate.isForced) return true

      val shouldPrompt = appUpdate.hasUpdateAvailable &&
        !updatePromptShown &&
        hasElapsedSince(24.hours, lastPromptedOptionalUpdate)

      // The time is stamped only when the prompt is shown, so the 24-hour gap counts from the last
      // real prompt and not from the last check.
      if (shouldPrompt) {
        lastPromptedOptionalUpdate = Instant.now()
      }
      shouldPrompt
    } finally {
      updatePromptShown = true
    }
  }

  fun shouldShowRouteSetup(route: Route): Boolean {
    return !hasCompletedWizard && !route.state.started && !route.skippedOptimization
  }

  /**
   * isOffline is simply the negation of this DeviceChecks result, and both prompt methods above
   * depend on it.
   */
  fun isOffline() = !deviceUtils.isXiaomi()

  /**
   * Strictly greater: exactly the duration elapsed gives false, and an EPOCH instant always gives
   * true.
   */
  private fun hasElapsedSince(duration: Duration, instant: Instant): Boolean {
    return Duration.between(instant, Instant.now()) > duration
  }
}
