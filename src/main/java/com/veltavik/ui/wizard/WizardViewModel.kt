/*
 * Runs a three-step setup wizard for stop duration, navigation app and road side. Each page value
 * is turned into option models for the UI, and a selection copies the current page, which showPage
 * publishes. nextPage then pushes the chosen page onto history and shows the next step.
 * currentPage doubles as a token that drops a delayed advance if the page changed meanwhile. After
 * the road side is chosen, all pages in history are folded into the stored settings.
 */
package com.veltavik.ui.wizard

import androidx.lifecycle.SavedStateHandle
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.RoadSide
import com.veltavik.core.entity.Settings
import com.veltavik.domain.interactors.UpdateSettings
import com.veltavik.kit.EventQueue
import com.veltavik.kit.extensions.minutes
import com.veltavik.kit.extensions.seconds
import com.veltavik.kit.ui.extensions.launch
import com.veltavik.kit.ui.viewmodel.CircuitViewModel
import com.veltavik.kit.utils.MiscUtils
import com.veltavik.team.R
import com.veltavik.ui.wizard.WizardEvent.Empty
import com.veltavik.ui.wizard.WizardEvent.ShowKeyboard
import com.veltavik.ui.wizard.WizardOptionUIModel.Customisable
import com.veltavik.ui.wizard.WizardOptionUIModel.Customisable.State.CONFIRMED
import com.veltavik.ui.wizard.WizardOptionUIModel.Customisable.State.EDITING
import com.veltavik.ui.wizard.WizardOptionUIModel.Customisable.State.WAITING_TO_EDIT
import com.veltavik.ui.wizard.WizardOptionUIModel.Simple
import com.veltavik.ui.wizard.WizardPage.NavigationChoice
import com.veltavik.ui.wizard.WizardPage.RoadChoice
import com.veltavik.ui.wizard.WizardPage.TimeAtStop
import com.veltavik.utils.AppPredicate
import com.veltavik.utils.PushEvent
import com.veltavik.utils.formatters.ApplicationUiFormatters
import kotlinx.coroutines.delay
import org.threeten.bp.Duration
import java.util.concurrent.CopyOnWriteArrayList

class WizardViewModel(
  handle: SavedStateHandle,
  private val updateSettings: UpdateSettings,
  private val applicationTextCreators: ApplicationUiFormatters,
  private val eventBus: EventQueue<PushEvent>,
  private val appPredicate: AppPredicate,
  private val eventTracking: EventTracking
) : CircuitViewModel<WizardState, WizardEvent>(handle) {

  /**
   * Answered pages, oldest first; goBack pops from the end, finishWizard reads them all, and its
   * size drives the back button and progress.
   */
  private val history = CopyOnWriteArrayList<WizardPage<*>>()
  /**
   * Set by every showPage call and by selections; nextPage compares it by reference to detect a
   * newer selection.
   */
  private var currentPage: WizardPage<*> = currentState.page

  init {
    eventTracking.logWizardCardClicked()
    showPage(TimeAtStop())
  }

  override fun createInitialState(savedState: SavedStateHandle): WizardState {
    return WizardState()
  }

  private fun buildOptions(page: WizardPage<*>): List<WizardOptionUIModel> {
    val options = mutableListOf<WizardOptionUIModel>()
    when (page) {
      is TimeAtStop -> {
        // The custom entry counts as chosen only when the selection equals the custom value
        val isCustomTimeSelected = page.selectedValue == page.custom && page.selectedValue != null
        // A preset is marked only when no custom time is chosen, so with selectedValue and custom
        // both at 5 minutes the custom entry shows confirmed and the 5-minute preset does not.
        options += listOf(
          30.seconds,
          1.minutes,
          2.minutes,
          5.minutes,
          15.minutes
        ).map { value ->
          WizardOptionUIModel.Simple(
            id = "time_at_stop_$value",
            title = applicationTextCreators.formatDurationMinutes(value),
            payload = value,
            selected = !isCustomTimeSelected && page.selectedValue == value
          )
        }

        // With no custom time yet, the title is formatted from zero and the field value below is
        // empty.
        val selectedMinutes: Duration = page.custom ?: Duration.ZERO
        options += WizardOptionUIModel.Customisable(
          id = "time_at_stop_custom",
          title = applicationTextCreators.formatDurationMinutes(selectedMinutes),
          value = page.custom?.let {
            applicationTextCreators.formatNumber(MiscUtils.durationToMinutes(it)).orEmpty()
          }.orEmpty(),
          suffix = applicationTextCreators.getString(R.string.minutes_selection_title).toLowerCase(),
          inputType = 2,
          state = when {
            page.isEditing -> EDITING
            isCustomTimeSelected -> CONFIRMED
            else -> WAITING_TO_EDIT
          },
          placeholder = applicationTextCreators.getString(R.string.wizard_custom_time_placeholder),
          inputHint = "20",
          buttonText = applicationTextCreators.getString(
            if (isCustomTimeSelected) R.string.wizard_edit_button
            else R.string.teams_invite_name_confirm_button
          )
        )
      }
      is NavigationChoice -> {
        options += NavigationApp.values().map { value ->
          WizardOptionUIModel.Simple(
            id = "navigation_${value.name}",
            title = applicationTextCreators.formatAppName(value),
            payload = value,
            selected = page.selectedValue == value
          )
        }
      }
      is RoadChoice -> {
        options += RoadSide.values().map { value ->
          WizardOptionUIModel.Simple(
            id = "road_${value.name}",
            title = applicationTextCreators.name(value),
            description = when (value) {
              RoadSide.ANY -> R.string.wizard_any_side_subtitle
              else -> R.string.wizard_longer_routes_subtitle
            },
            payload = value,
            selected = page.selectedValue == value
          )
        }
      }
    }
    return options
  }

  /**
   * The page is removed before it is shown, so showBack and activePage reflect the shorter
   * history; replacing currentPage also cancels any pending advance.
   */
  fun goBack() {
    if (history.isNotEmpty()) {
      showPage(history.removeLast(), forwards = false)
    } else {
      // On the first page there is nothing to return to, so the Empty event is sent instead.
      sendEvent(Empty)
    }
  }

  /**
   * Applies a tapped option to the current page and advances, except when the custom duration
   * entry only opens or keeps the keyboard open.
   */
  fun onOptionSelected(model: WizardOptionUIModel) {
    currentPage = when (model) {
      is Customisable -> {
        // Only the duration page builds a customisable option, so any other page here is treated
        // as an illegal state.
        val timeAtStop = currentState.page as? TimeAtStop ?: throw IllegalStateException()
        when {
          timeAtStop.isEditing -> return sendEvent(ShowKeyboard(true))
          // With no custom time yet, the tap clears the selection and enters editing; the typed
          // value arrives through onCustomTimeChanged.
          timeAtStop.custom == null -> {
            showPage(timeAtStop.copy(selectedValue = null, isEditing = true))
            return sendEvent(ShowKeyboard(true))
          }
          else -> timeAtStop.copy(selectedValue = timeAtStop.custom)
        }
      }
      is Simple -> {
        // A payload of the wrong type for the page is ignored without change, and picking a preset
        // duration also clears the custom time and editing flag.
        when (val page = currentState.page) {
          is TimeAtStop -> page.copy(model.payload as? Duration ?: return, null, false)
          is NavigationChoice -> page.copy(model.payload as? NavigationApp ?: return)
          is RoadChoice -> page.copy(model.payload as? RoadSide ?: return)
        }
      }
    }
    showPage(currentPage)
    nextPage()
  }

  /**
   * In EDITING the text is parsed as minutes, in CONFIRMED the field reopens for editing, and
   * WAITING_TO_EDIT does nothing.
   */
  fun onCustomTimeChanged(model: Customisable, value: String?) {
    val timeAtStop = currentState.page as? TimeAtStop ?: throw IllegalStateException()
    when (model.state) {
      EDITING -> {
        // Empty or non-numeric text leaves the page unchanged; text like "7.5" parses as a float
        // and becomes both the selection and the custom time.
        val time = value?.toFloatOrNull() ?: return
        val minutesTime = MiscUtils.minutesToDuration(time)
        currentPage = timeAtStop.copy(
          selectedValue = minutesTime,
          custom = minutesTime,
          isEditing = false
        )
        showPage(currentPage)
        nextPage()
      }
      CONFIRMED -> {
        showPage(timeAtStop.copy(selectedValue = null, isEditing = true))
        sendEvent(ShowKeyboard(true))
      }
      else -> Unit
    }
  }

  /**
   * Hides the keyboard, then pauses 100 ms before advancing from the first two steps, while the
   * road step advances at once.
   */
  private fun nextPage() = launch {
    sendEvent(ShowKeyboard(false))
    val chosen = currentPage
    if (chosen !is RoadChoice) delay(100)
    // A newer selection or going back during the pause replaces this step.
    if (currentPage !== chosen) return@launch
    // Added before the next page is shown so showPage sees the grown history, for example a size
    // of 1 after the duration step, enabling the back button.
    history.add(chosen)
    when (val page = chosen) {
      is TimeAtStop -> {
        eventTracking.logWizardOptionChosen("Time at stop", page.selectedValue)
        showPage(NavigationChoice())
      }
      is NavigationChoice -> {
        eventTracking.logWizardOptionChosen("Navigation app", page.selectedValue)
        showPage(RoadChoice())
      }
      is RoadChoice -> {
        eventTracking.logWizardOptionChosen("Road side", page.selectedValue)
        finishWizard()
      }
    }
  }

  /**
   * Rebuilds the options for the page; forwards gives the direction of travel and activePage is
   * the history size capped at amountPages - 1.
   */
  private fun showPage(page: WizardPage<*>, forwards: Boolean = true) {
    currentPage = page
    reduceState {
      copy(
        page = page,
        views = buildOptions(page),
        forwards = forwards,
        showBack = history.isNotEmpty(),
        activePage = history.size.coerceAtMost(amountPages - 1)
      )
    }
  }

  /**
   * Each history page overwrites its matching settings group; the non-null assertions rely on a
   * page reaching history only after a selection was set.
   */
  private fun finishWizard() {
    launch {
      updateSettings.applyChange { settings ->
        var updatedSettings = settings
        history.forEach { page ->
          updatedSettings = when (page) {
            is TimeAtStop -> updatedSettings.copy(
              timeAtStopGroup = Settings.Value(page.selectedValue!!)
            )
            is NavigationChoice -> updatedSettings.copy(
              navigationAppGroup = Settings.Value(page.selectedValue!!)
            )
            is RoadChoice -> updatedSettings.copy(
              roadSideGroup = Settings.Value(page.selectedValue!!)
            )
          }
        }
        updatedSettings
      }
      // Marks the wizard complete only after applyChange has returned, then the Idle push event
      // and the Empty event close the flow.
      appPredicate.markWizardCompleted()
      eventTracking.logWizardFinished()
      eventBus.post(PushEvent.Idle)
      sendEvent(Empty)
    }
  }
}
