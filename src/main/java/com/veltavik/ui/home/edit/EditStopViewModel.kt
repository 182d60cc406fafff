/*
 * Edits a single stop. It observes the stop and re-applies any queued local edits on top of each
 * emission, so typing is not lost when the repository pushes updates. Each edit is queued as a
 * function and applied to the displayed state right away. save() sends the edited stop to
 * UpdateStop only if something was queued. After a successful delete, later saves do nothing.
 */
package com.veltavik.ui.home.edit

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.core.Config
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.core.entity.Priority
import com.veltavik.core.entity.Stop
import com.veltavik.core.repository.StopRepository
import com.veltavik.domain.interactors.DeleteStop
import com.veltavik.domain.interactors.StopFetcher
import com.veltavik.domain.interactors.UpdateStop
import com.veltavik.kit.extensions.collectIn
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.ui.extensions.launch
import com.veltavik.kit.ui.viewmodel.CircuitViewModel
import com.veltavik.kit.ui.viewmodel.requireArgs
import com.veltavik.team.R
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import org.threeten.bp.LocalTime

class EditStopViewModel(
  handle: SavedStateHandle,
  getStop: StopFetcher,
  stopRepository: StopRepository,
  private val application: Application,
  private val updateStop: UpdateStop,
  private val deleteStop: DeleteStop,
  private val eventTracking: EventTracking
) : CircuitViewModel<EditStopState, EditStopAction>(handle) {

  private var deleted = false
  private var currentStop: Stop? = null
  /**
   * Pending edits, applied in order over every fresh stop. They stay queued until save() clears
   * them.
   */
  private val edits: MutableList<Stop.() -> Stop> = mutableListOf()
  private var stops: Set<Stop> = setOf()

  init {
    // Null emissions are skipped, so the last known stop stays on screen.
    getStop.observe(currentState.id).collectIn(viewModelScope) {
      it?.let(::setCurrentStop)
    }

    launch {
      val routeId = currentState.id.routeId
      // Reads local data only. Until this finishes, stops is empty, and suggestPlaceInVehicle
      // falls back to the default placement.
      stops = stopRepository.getStops(routeId, Freshness.LOCAL)
      if (!currentState.hasAddedIndicator) return@launch
      val stop = stops.firstOrNull { it.id == currentState.id } ?: return@launch
      // The count includes this stop itself. For example, three stops at the same address give the
      // "added 3 times" label, while a single match gives the plain label.
      val count = stops.count { it.isSameAddress(stop) }
      val statusLabel = if (count > 1) {
        application.getString(R.string.added_x_times, count)
      } else {
        application.getString(R.string.added)
      }
      reduceState { copy(showStatus = true, statusLabel = statusLabel) }
    }
  }

  override fun createInitialState(savedState: SavedStateHandle): EditStopState {
    return EditStopState(savedState.requireArgs())
  }

  /**
   * Failures are only printed. In that case deleted stays false and the screen is not dismissed.
   */
  fun deleteStop() = launch {
    val stop = currentState.stop ?: return@launch
    eventTracking.logStopRemoved(stop.type)
    try {
      deleteStop(DeleteStop.Params(id = stop.id))
      deleted = true
      sendEvent(EditStopAction.Dismiss)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun savePlaceInVehicle(vehicle: PlaceInVehicle?) {
    when (vehicle) {
      null -> eventTracking.logPlaceInVehicleCleared()
      else -> eventTracking.logPlaceInVehicleUpdated(vehicle)
    }
    // A confirmed placement is persisted immediately, unlike tapPlaceInVehicle.
    edit { copy(placeInVehicle = vehicle) }
    save()
  }

  fun tapPlaceInVehicle(vehicle: PlaceInVehicle?) {
    // Changes only the displayed state. It is not persisted until save() runs.
    edit { copy(placeInVehicle = vehicle) }
  }

  fun save() {
    // Runs to completion even if the view model scope is cancelled
    viewModelScope.launch(NonCancellable) {
      if (deleted) return@launch
      val stop = currentState.stop ?: return@launch
      // Captured before clearing, so the decision reflects edits made up to this point.
      val update = edits.isNotEmpty()
      edits.clear()
      // True if any scheduling field differs from the last observed stop. If no stop has been
      // observed yet, any non-null field counts as a change.
      val addressChanged =
        currentStop?.timeWindowEarliest != stop.timeWindowEarliest ||
          currentStop?.timeWindowLatest != stop.timeWindowLatest ||
          currentStop?.priority != stop.priority ||
          currentStop?.estimatedTimeAtStop != stop.estimatedTimeAtStop
      if (update) {
        updateStop(stop, addressChanged)
      }
    }
  }

  fun clearPlaceInVehicle() {
    savePlaceInVehicle(null)
  }

  fun suggestPlaceInVehicle() {
    // Picks the most recently edited stop that already has a placement.
    val last = stops
      .filter { it.placeInVehicle != null }
      .maxByOrNull { it.lastEdited }

    // Priority order: the stop's own placement, then the latest used placement, then a fixed
    // default.
    val vehicle = currentState.stop?.placeInVehicle
      ?: last?.placeInVehicle
      ?: PlaceInVehicle(PlaceInVehicle.X.LEFT, PlaceInVehicle.Y.BACK, PlaceInVehicle.Z.SHELF)

    sendEvent(EditStopAction.OpenPlaceInVehicle(vehicle))
  }

  fun updateEndTime(time: LocalTime?) {
    edit { copy(timeWindowLatest = time) }
  }

  fun updateNotes(notes: String) {
    // Skipping unchanged notes keeps a save from reporting an update that did not happen.
    if (currentState.stop?.notes == notes) return
    edit { copy(notes = notes) }
  }

  fun updatePriority(priority: Priority) {
    edit { copy(priority = priority) }
  }

  fun updateStartTime(time: LocalTime?) {
    edit { copy(timeWindowEarliest = time) }
  }

  fun updateTimeAtStop(integer: Int?) {
    val duration = integer?.let { Duration.ofMinutes(it.toLong()) }
    // Durations longer than Config.retryDelay are ignored. Null clears the value.
    if (duration != null && duration > Config.retryDelay) return
    edit { copy(estimatedTimeAtStop = duration) }
  }

  private fun edit(edit: Stop.() -> Stop) {
    edits.add(edit)
    // The status banner follows hasUpdatedIndicator, with the "updated" label.
    reduceState {
      copy(
        stop = stop?.edit(),
        showStatus = hasUpdatedIndicator,
        canAnimateChanges = true,
        statusLabel = application.getString(R.string.updated)
      )
    }
  }

  private fun applyEdits(stop: Stop): Stop {
    var editedStop = stop
    // Applied in insertion order, so when two edits touch the same field, the later one wins.
    edits.forEach { edit -> editedStop = editedStop.edit() }
    return editedStop
  }

  private fun setCurrentStop(stop: Stop) {
    currentStop = stop
    reduceState {
      copy(
        stop = applyEdits(stop),
        showAddress = stop.address is GeocodedAddress,
        addressLine2 = (stop.address as? GeocodedAddress)?.line2 ?: " ",
        canAnimateChanges = this.stop != null
      )
    }
  }
}
