/*
 * Holds the editable route settings for the setup screen: start and end location, start and end
 * time, and the round-trip flag. A snapshot of the active route fills currentSettings once, and
 * each user edit replaces that value, marks it changed and redraws the state through updateScreen.
 * Buttons only send events, and the flag hasSavedDefault they set decides whether a later
 * setAddressChosen fills the start or the end. save applies changes to the active route and may
 * also store them as defaults, sharing a mutex with address updates.
 */
package com.veltavik.ui.setup

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.RouteDefaults
import com.veltavik.core.entity.StopType
import com.veltavik.core.settings.SettingsStore
import com.veltavik.domain.interactors.ApplySettingsToActiveRoute
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.domain.interactors.PlaceResolver
import com.veltavik.domain.interactors.UpdateSettings
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.ui.extensions.launch
import com.veltavik.kit.ui.viewmodel.CircuitViewModel
import com.veltavik.utils.AppPredicate
import com.veltavik.utils.formatters.ApplicationUiFormatters
import com.github.michaelbull.result.get
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.threeten.bp.LocalTime

class RouteSetupViewModel(
    handle: SavedStateHandle,
    appPredicate: AppPredicate,
    private val getActiveRouteSnapshot: GetActiveRouteSnapshot,
    private val application: Application,
    private val uiFormatters: ApplicationUiFormatters,
    private val updateSettings: UpdateSettings,
    private val applySettingsToActiveRoute: ApplySettingsToActiveRoute,
    private val geocodeAddress: PlaceResolver,
    private val settingsProvider: SettingsStore
) : CircuitViewModel<RouteSetupState, RouteSetupEvent>(handle) {

    /**
     * Becomes true on the first edit and is never reset here, so a later save applies the settings
     * and may store them as defaults.
     */
    private var hasChanges = false

    /**
     * Stays null until the route snapshot loads, and stays null for good if there is none; every
     * public method then returns early.
     */
    private var currentSettings: RouteDefaults? = null

    private val mutex = Mutex()
    /**
     * Guards save so that it runs only once, because the flag is never set back to false in this
     * class.
     */
    private val isSaving = AtomicBoolean()

    init {
        launch {
            // Takes a route snapshot without needing fresh data; a failed or empty result ends the
            // launch with the screen still loading.
            val currentRoute = getActiveRouteSnapshot.get(Freshness.NOT_REQUIRED).get()
                ?: return@launch

            val currentInfo = currentRoute.route
            val startAddress = currentRoute.stopsOrEmpty.firstStop?.address
            val endAddress = currentRoute.stopsOrEmpty.lastStop?.address
            currentSettings = RouteDefaults(
                roundTrip = currentInfo.roundTrip,
                startAddress = startAddress,
                startTime = currentInfo.startTime,
                endAddress = endAddress,
                endTime = currentInfo.endTime
            )

            updateScreen()
        }

        // Runs as soon as the coroutine has been launched, without waiting for the snapshot to
        // load.
        appPredicate.markRouteSetupOpened()
    }

    override fun createInitialState(savedState: SavedStateHandle) = RouteSetupState()

    private fun markChanged() {
        // Pre-ticks "save as default" only on the first edit, and only when the settings store has
        // no stopOrder; a user choice made later is not overwritten.
        if (!hasChanges && settingsProvider.stopOrder == null) {
            reduceState { copy(saveAsDefault = true) }
        }
        reduceState { copy(showSaveAsDefault = true) }

        hasChanges = true

        updateScreen()
    }

    private fun updateScreen() {
        // Destructures by component order and skips the first component, reading round trip from
        // currentSettings further down.
        val (_, startAddress, startTime, endAddress, endTime) = currentSettings ?: return
        reduceState {
            val startLocation = if (startAddress != null) {
                RouteSetupItemUiModel.createStop(startAddress, StopType.START)
            } else {
                RouteSetupItemUiModel.createUseCurrentLocation(application)
            }

            val endLocation = when {
                // Round trip takes precedence over any stored end address and shows the start
                // address as the end.
                currentSettings!!.roundTrip -> {
                    RouteSetupItemUiModel.createRoundTrip(application, address = startAddress)
                }
                endAddress != null -> {
                    RouteSetupItemUiModel.createStop(endAddress, StopType.END)
                }
                else -> {
                    RouteSetupItemUiModel.createNoEndLocation(application)
                }
            }

            val formattedStartTime = RouteSetupItemUiModel.createStartTime(
                application,
                startTime?.let(uiFormatters::formatTime)
            )
            val formattedEndTime = RouteSetupItemUiModel.createEndTime(
                application,
                endTime?.let(uiFormatters::formatTime)
            )

            copy(
                isLoading = false,
                startLocation = startLocation,
                endLocation = endLocation,
                startTime = formattedStartTime,
                endTime = formattedEndTime
            )
        }
    }

    fun save() {
        if (!isSaving.compareAndSet(false, true)) return

        // NonCancellable lets the save finish even if the view model's scope is cancelled once
        // Confirm closes the screen.
        launch(NonCancellable) {
            if (hasChanges) {
                applySettingsToActiveRoute(requireNotNull(currentSettings))
            }

            // Confirm is sent before the defaults are written, so the screen can react while
            // storing is still going on.
            sendEvent(RouteSetupEvent.Confirm)

            // Defaults are stored only when the box is ticked and something was edited.
            if (!currentState.saveAsDefault || !hasChanges) return@launch

            // The lock holds off address updates while the defaults are stored
            mutex.withLock {
                updateSettings.setRouteDefaults(requireNotNull(currentSettings))
            }
        }
    }

    /** Applies an address chosen for the start or end location. */
    fun setAddressChosen(address: Address) {
        currentSettings ?: return

        // Read before the coroutine starts, so the value at call time decides the target even if a
        // button changes the flag later.
        val saveAsDefault = hasSavedDefault
        launch(NonCancellable) {
            mutex.withLock {
                // Falls back to the address as given when geocoding fails or returns no value.
                val geocoded = geocodeAddress.resolve(address).get() ?: address
                val isStartTime = saveAsDefault
                val settings = requireNotNull(currentSettings)
                val startAddress = geocoded.takeIf { isStartTime } ?: settings.startAddress
                val endAddress = geocoded.takeIf { !isStartTime } ?: settings.endAddress
                // Choosing a start keeps the round-trip flag; choosing an end always turns round
                // trip off, for example start A with round trip, then choosing end B gives
                // roundTrip false and end B.
                val roundTrip = settings.roundTrip.takeIf { isStartTime } ?: false
                currentSettings = settings.copy(
                    roundTrip = roundTrip,
                    startAddress = startAddress,
                    endAddress = endAddress
                )

                markChanged()
            }
        }
    }

    /**
     * Set to true by the start-location button and to false by the OTHER_ADDRESS option, so the
     * next chosen address goes to the start or the end.
     */
    private var hasSavedDefault = false

    /**
     * Called when an end option is selected for the current route.
     */
    fun setEndOption(option: RouteSetupEndOption) {
        val settings = currentSettings ?: return

        // OTHER_ADDRESS changes nothing yet; it points the next chosen address at the end and
        // dismisses, leaving the address picking to setAddressChosen.
        if (option == RouteSetupEndOption.OTHER_ADDRESS) {
            hasSavedDefault = false
            sendEvent(RouteSetupEvent.Dismiss)
            return
        }

        // Only ROUND_TRIP turns round trip on; any other option here turns it off.
        val roundTrip = true.takeIf { option == RouteSetupEndOption.ROUND_TRIP } ?: false
        val endAddress =
            if (option == RouteSetupEndOption.ROUND_TRIP ||
                option == RouteSetupEndOption.NO_END_LOCATION) {
                // If it's round trip or NO_END_LOCATION
                null
           } else {
                 // Options other than ROUND_TRIP and NO_END_LOCATION keep the current end address.
                 currentSettings!!.endAddress
            }

        currentSettings = settings.copy(roundTrip = roundTrip, endAddress = endAddress)

        markChanged()
    }

    fun setSaveAsDefault(newValue: Boolean) {
        reduceState {
            copy(saveAsDefault = newValue)
        }
    }

    fun setStopTime(type: StopType, time: LocalTime) {
        val settings = currentSettings ?: return

        // Only the field matching type changes; the other time keeps its value, for example END at
        // 17:00 leaves startTime as it was.
        val startTime = time.takeIf { type == StopType.START } ?: settings.startTime
        val endTime = time.takeIf { type == StopType.END } ?: currentSettings!!.endTime

        currentSettings = settings.copy(
            startTime = startTime,
            endTime = endTime
        )

        markChanged()
    }

    fun clearButton(position: RouteSetupButtonPosition) {
        val dateTimeSettings = currentSettings ?: return

        currentSettings = when (position) {
            RouteSetupButtonPosition.START_LOCATION -> {
                // In a round trip the end is the start, so clearing the start also clears the end
                // address.
                dateTimeSettings.copy(
                    startAddress = null,
                    endAddress = if (dateTimeSettings.roundTrip) null else dateTimeSettings.endAddress
                )
            }
            RouteSetupButtonPosition.END_LOCATION -> {
                // Clearing the end does not leave "no end location"; it falls back to a round
                // trip.
                dateTimeSettings.copy(
                    // When clearing an end location, default to round trip
                    roundTrip = true,
                    endAddress = null
                )
            }
            RouteSetupButtonPosition.START_TIME -> {
                dateTimeSettings.copy(
                    startTime = null
                )
            }
            RouteSetupButtonPosition.END_TIME -> {
                dateTimeSettings.copy(
                    endTime = null
                )
            }
        }

        markChanged()
    }

    fun onButtonClicked(position: RouteSetupButtonPosition) {
        currentSettings ?: return

        when (position) {
            RouteSetupButtonPosition.START_LOCATION -> {
                // Marks the next chosen address as the start; the END_LOCATION button leaves the
                // flag as it was.
                hasSavedDefault = true
                sendEvent(RouteSetupEvent.Dismiss)
            }
            RouteSetupButtonPosition.END_LOCATION -> {
                sendEvent(RouteSetupEvent.Cancel)
            }
            RouteSetupButtonPosition.START_TIME -> {
                sendEvent(RouteSetupEvent.SetStopTime(StopType.START))
            }
            RouteSetupButtonPosition.END_TIME -> {
                sendEvent(RouteSetupEvent.SetStopTime(StopType.END))
            }
        }
    }
}
