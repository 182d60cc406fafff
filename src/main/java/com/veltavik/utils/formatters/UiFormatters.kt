/*
 * Turns route, stop, package and settings values into localized display text and drawable or
 * string resource ids for the UI. One instance holds the Context used for resource lookups, two
 * injected DateTimeFormatters, the settings store (distance unit and default stop duration), an
 * ETA calculator for arrival times and time windows, and an app predicate for the header
 * suggestion flag. Public methods build on smaller ones: formatDuration and formatTime feed the
 * early/late, arrival, summary and savings texts, while formatTimeWindow and formatPlaceInVehicle
 * feed the chip list from buildStopDetails. Every field is a val and settings are read on each
 * call, so no call order is required.
 */
package com.veltavik.utils.formatters

import android.content.Context
import androidx.annotation.StringRes
import com.veltavik.components.chip.ChipDescription
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.DistanceUnit
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.core.entity.Priority
import com.veltavik.core.entity.RoadSide
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.core.settings.SettingsStore
import com.veltavik.domain.utils.EtaCalculator
import com.veltavik.kit.utils.MiscUtils
import com.veltavik.team.R
import com.veltavik.ui.home.navigate.HeaderUiModel
import com.veltavik.utils.AppPredicate
import java.text.DecimalFormat
import kotlin.math.roundToLong
import org.threeten.bp.Duration
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAccessor

open class UiFormatters(
  private val context: Context,
  private val timeFormatter: DateTimeFormatter,
  private val dateFormatter: DateTimeFormatter,
  private val settingsProvider: SettingsStore,
  private val routeEstimations: EtaCalculator,
  private val appPredicate: AppPredicate
) {

  /**
   * Non-breaking space used by formatNavigationSummary so that one summary item, such as a stop
   * count, stays on a single line.
   */
  private val nbsp = "\u00A0"

  /**
   * The stop type is checked first: a START stop shows only its earliest time as a departure and
   * an END stop only its latest as a finish-by, even when the other bound is also set. Other stops
   * with one bound get an after or before label, and stops with both bounds get a plain "earliest
   * - latest" range. A null stop or a stop without a time window gives "", which buildStopDetails
   * reads as "no chip".
   */
  private fun formatTimeWindow(stop: Stop?): String {
    if (stop == null || !stop.hasTimeWindow) return ""
    return when {
      stop.type == StopType.START && stop.timeWindowEarliest != null -> {
        context.getString(
          R.string.depart_time_x,
          timeFormatter.format(stop.timeWindowEarliest)
        )
      }

      stop.type == StopType.END && stop.timeWindowLatest != null -> {
        context.getString(
          R.string.finish_by_x,
          timeFormatter.format(stop.timeWindowLatest)
        )
      }

      stop.timeWindowEarliest != null && stop.timeWindowLatest == null -> {
        context.getString(
          R.string.edit_time_window_after_time,
          timeFormatter.format(stop.timeWindowEarliest)
        )
      }

      stop.timeWindowEarliest == null && stop.timeWindowLatest != null -> {
        context.getString(
          R.string.edit_time_window_before_time,
          timeFormatter.format(stop.timeWindowLatest)
        )
      }

      else -> "${timeFormatter.format(stop.timeWindowEarliest)} - ${
        timeFormatter.format(stop.timeWindowLatest)
      }"
    }
  }

  /**
   * Shows only the remaining time when the route is neither optimized nor has a start time.
   * Otherwise it shows the estimated arrival at the last stop as a finish time, and falls back to
   * the remaining-time label when there is no last stop.
   */
  private fun formatRemainingAndFinish(route: Route, stops: Stops): String =
    formatDuration(stops.remainingTime).let { label ->
      if (!route.state.optimized && route.startTime == null) {
        label
      } else {
        stops.lastStop?.let { lastStop ->
          val formatted =
            formatTime(routeEstimations.getArrivalTime(route, stops, lastStop))
          context.getString(R.string.finish_time_x, formatted)
        } ?: label
      }
    }

  /**
   * The count picks the plural form and is also the format argument, so 1 selects the singular
   * minutes text.
   */
  private fun Int.formatMinutes(): String = context.resources.getQuantityString(
    R.plurals.count_mins,
    this,
    this
  )

  private fun Int.formatStopCount(): String = context.resources.getQuantityString(
    R.plurals.count_stops,
    this,
    this
  )

  fun formatEarliestTime(stop: Stop?): String {
    // A missing stop, or a stop with no earliest time, shows the "now" string instead of a time.
    val earliest = stop?.timeWindowEarliest ?: return getString(R.string.now)
    return timeFormatter.format(earliest)
  }

  fun format(address: Address) = "${address.line1}, ${address.line2}"

  fun formatDate(date: TemporalAccessor): String = dateFormatter.format(date)

  /**
   * The when is exhaustive over PackageState, so a new state must be mapped here.
   * DELIVERED_TO_RECIPIENT and UNATTEMPTED share the person icon, and DELIVERED_OTHER and
   * FAILED_OTHER share the generic icon.
   */
  fun packageIcon(packageState: PackageState) = when (packageState) {
    PackageState.DELIVERED_TO_THIRD_PARTY -> R.drawable.people_24px
    PackageState.DELIVERED_TO_RECIPIENT,
    PackageState.UNATTEMPTED -> R.drawable.person_24px
    PackageState.DELIVERED_TO_MAILBOX -> R.drawable.mailbox_open_up
    PackageState.DELIVERED_TO_SAFE_PLACE -> R.drawable.home_outline
    PackageState.DELIVERED_OTHER,
    PackageState.FAILED_OTHER -> R.drawable.more_horiz_24px
    PackageState.FAILED_NOT_HOME -> R.drawable.recipient_not_in
    PackageState.FAILED_CANT_FIND_ADDRESS -> R.drawable.not_listed_location_24px
    PackageState.FAILED_NO_PARKING -> R.drawable.no_parking
    PackageState.FAILED_NO_TIME -> R.drawable.timer_off_24px
  }

  fun packageTitle(packageState: PackageState) = when (packageState) {
    PackageState.DELIVERED_TO_RECIPIENT ->
      getString(R.string.delivery_to_recipient_title)
    PackageState.DELIVERED_TO_THIRD_PARTY ->
      getString(R.string.delivery_to_third_party_title)
    PackageState.DELIVERED_TO_MAILBOX ->
      getString(R.string.delivery_to_mailbox_title)
    PackageState.DELIVERED_TO_SAFE_PLACE ->
      getString(R.string.delivery_to_safe_place_title)
    PackageState.DELIVERED_OTHER ->
      getString(R.string.succeeded_other_title)

    PackageState.FAILED_NOT_HOME ->
      getString(R.string.failed_not_home_title)
    PackageState.FAILED_CANT_FIND_ADDRESS ->
      getString(R.string.failed_no_address_title)
    PackageState.FAILED_NO_PARKING ->
      getString(R.string.failed_no_parking_title)
    PackageState.FAILED_NO_TIME ->
      getString(R.string.failed_no_time_title)
    PackageState.FAILED_OTHER ->
      getString(R.string.failed_other_title)
    // UNATTEMPTED has no title, so callers receive an empty string.
    PackageState.UNATTEMPTED -> ""
  }

  /**
   * Both units truncate to whole numbers. Kilometres use integer division, so 1,999 m shows as 1.
   * Miles divide by 1609.34, so 5,000 m gives 3.107 and shows as 3, and anything under 1,609 m
   * shows as 0 miles.
   */
  fun formatDistance(metres: Long) = if (settingsProvider.distanceUnit == DistanceUnit.KM) {
    context.getString(R.string.distance_km, metres / 1_000)
  } else {
    (metres / 1609.34).toInt().let { miles ->
      context.resources.getQuantityString(R.plurals.count_miles, miles, miles)
    }
  }

  /**
   * Splits the duration into whole hours and leftover minutes, dropping seconds. For example, 95
   * min takes the one-hour string with 35, 150 min gives 2 and 30, and 59 s falls to the minutes
   * branch and shows 0 minutes.
   */
  fun formatDuration(duration: Duration): String {
    return if (duration.toHours() == 1L) {
      val remainder = duration.minusHours(1).toMinutes()
      context.getString(R.string.one_hr_x_mins, remainder)
    } else if (duration.toHours() > 1) {
      val hours = duration.toHours()
      val remainder = duration.minusHours(hours).toMinutes()
      context.getString(R.string.x_hrs_x_mins, hours, remainder)
    } else {
      duration.toMinutes().toInt().formatMinutes()
    }
  }

  /**
   * A route without waypoints gets a default HeaderUiModel. Otherwise the time line joins a start
   * phrase with an optional finish phrase, and the start and end texts depend on the round-trip
   * flag and on which of the start and end stops exist.
   */
  fun buildNavigationInfo(
    route: Route,
    stops: Stops,
  ): HeaderUiModel {
    val startedAt = route.state.startedAt
    val finishedAt = route.state.completedAt
    val startStop = stops.start
    val endStop = stops.end
    val routeStartTime = route.startTime
    val routeEndTime = route.endTime

    if (!stops.hasWaypoints()) {
      return HeaderUiModel()
    } else {
      val itemsList = mutableListOf<String>()

      // Start phrase priority: the actual start time, then the planned start time, then "start
      // right now".
      if (startedAt != null) {
        val startedAtText = context.getString(R.string.started_time_x, formatTime(startedAt))
        itemsList.add(startedAtText)
      } else if (routeStartTime != null) {
        val startsTimeText = context.getString(R.string.start_time_x, formatTime(routeStartTime))
        itemsList.add(startsTimeText)
      } else {
        val rightNowText = context.getString(R.string.start_right_now)
        itemsList.add(rightNowText)
      }

      // Finish phrase priority: the actual completion time, then finish-by for a started route
      // with an end time, then the planned finish time. With none of these, only the start phrase
      // is shown.
      if (finishedAt != null) {
        val finishedText = context.getString(R.string.finished_x, formatTime(finishedAt))
        itemsList.add(finishedText)
      } else if (startedAt != null && routeEndTime != null) {
        val finishBy = context.getString(R.string.finish_by_x, formatTime(routeEndTime))
        itemsList.add(finishBy)
      } else if (routeEndTime != null) {
        val finishTime = context.getString(R.string.finish_time_x, formatTime(routeEndTime))
        itemsList.add(finishTime)
      }

      val etaWidgetVisibility = route.state.started && !stops.hasDoneStops()
      // The start location is hidden only for a one-way route that has an end stop but no start
      // stop. The end location is shown only for a one-way route that has an end stop.
      val showEtaRecalculate = route.roundTrip || startStop != null || endStop == null
      val showEtaReturn = endStop != null && !route.roundTrip
      val routeIcon = if (route.roundTrip) R.drawable.roundtrip else R.drawable.start_team

      // The only combination that falls through to "" is a one-way route with an end stop and no
      // start stop, which is also the case where showStartLocation is false.
      val initialStarting = when {
        route.roundTrip && startStop != null ->
          context.getString(R.string.roundtrip_from_x, startStop.address.line1)

        route.roundTrip && startStop == null ->
          context.getString(R.string.roundtrip_from_current)

        !route.roundTrip && startStop != null && endStop == null ->
          context.getString(R.string.oneway_trip_from_x, startStop.address.line1)

        !route.roundTrip && startStop != null && endStop != null ->
          context.getString(R.string.start_from_x, startStop.address.line1)

        !route.roundTrip && startStop == null && endStop == null ->
          context.getString(R.string.oneway_trip_from_current)

        else -> ""
      }

      val initialTo = if (endStop != null && !route.roundTrip) {
        context.getString(R.string.return_to_x, endStop.address.line1)
      } else {
        ""
      }

      // The whole joined text is lowercased and then its first character is capitalized, so only
      // the opening letter of the combined line is upper case, including any letters that come
      // from the formatted times.
      val finishTimeText = itemsList.joinToString(separator = ", ").toLowerCase().capitalize()
      // The clock is shown only when the route has no planned start, no planned end and no actual
      // start.
      val isRouteScheduled = routeEndTime == null && routeStartTime == null && startedAt == null

      return HeaderUiModel(
        showOptimizedByInfo = etaWidgetVisibility,
        showStartLocation = showEtaRecalculate,
        showEndLocation = showEtaReturn,
        startIcon = routeIcon,
        startText = initialStarting,
        endText = initialTo,
        timeText = finishTimeText,
        showClock = isRouteScheduled,
        showDepartureTime = true,
        showHeaderSuggestion = !appPredicate.hasOpenedRouteSetup,
        showDivider = true
      )
    }
  }

  /**
   * Values under one minute are multiplied by 60 and shown with the seconds plural. Larger values
   * are passed through toInt and shown with the minutes plural.
   */
  fun formatDurationMinutes(duration: Duration): String {
    val minutes = MiscUtils.durationToMinutes(duration)
    return if (minutes < 1) {
      val seconds = (minutes * 60).toInt()
      context.resources.getQuantityString(
        R.plurals.count_secs_long,
        seconds,
        seconds
      )
    } else {
      context.resources.getQuantityString(
        R.plurals.count_mins_long,
        minutes.toInt(),
        minutes.toInt()
      )
    }
  }

  fun formatAppName(navigationApp: NavigationApp) = when (navigationApp) {
    NavigationApp.GOOGLE ->
      getString(R.string.google_maps)
    NavigationApp.WAZE ->
      getString(R.string.waze)
    NavigationApp.OTHER ->
      getString(R.string.navigation_app_other)
  }

  /**
   * The pattern keeps at most four fraction digits and no forced zeros, so 3.14159 gives "3.1416",
   * 2.50 gives "2.5" and 0.5 gives ".5". A new DecimalFormat is built on every call.
   */
  fun formatNumber(number: Number): String {
    val formatter = DecimalFormat("##.####")
    return formatter.format(number)
  }

  /**
   * Null axes are dropped by listOfNotNull. The remaining labels are joined with spaces in the
   * order front/middle/back, left/right, floor/shelf, and an all-null place gives "".
   */
  fun formatPlaceInVehicle(placeInVehicle: PlaceInVehicle): String = listOfNotNull(
    when (placeInVehicle.y) {
      null -> null
      PlaceInVehicle.Y.FRONT -> R.string.place_in_vehicle_front
      PlaceInVehicle.Y.MIDDLE -> R.string.place_in_vehicle_middle
      PlaceInVehicle.Y.BACK -> R.string.place_in_vehicle_back
    },
    when (placeInVehicle.x) {
      null -> null
      PlaceInVehicle.X.LEFT -> R.string.place_in_vehicle_left
      PlaceInVehicle.X.RIGHT -> R.string.place_in_vehicle_right
    },
    when (placeInVehicle.z) {
      null -> null
      PlaceInVehicle.Z.FLOOR -> R.string.place_in_vehicle_floor
      PlaceInVehicle.Z.SHELF -> R.string.place_in_vehicle_shelf
    }
  ).joinToString(" ") { res -> context.getString(res) }

  fun name(roadSide: RoadSide) = when (roadSide) {
    RoadSide.ANY -> getString(R.string.wizard_any_side_yes)
    RoadSide.RIGHT_ONLY -> getString(R.string.wizard_right_side_only_title)
    RoadSide.LEFT_ONLY -> getString(R.string.wizard_left_side_only_title)
  }

  /**
   * Chips are added in a fixed order (vehicle place, time window, time at stop), and each one only
   * when its value exists.
   */
  fun buildStopDetails(
    route: Route,
    stop: Stop,
  ): List<ChipDescription> = buildList {
    // Vehicle space
    stop.placeInVehicle?.takeIf { it.isPresent }?.let {
      // Runs only when the stop has a place in the vehicle and that place reports isPresent.
      val description = formatPlaceInVehicle(it)
      add(ChipDescription(R.drawable.van, description))
    }

    // Dropoff time window
    formatTimeWindow(stop)
      .ifEmpty { null }
      ?.let { window -> add(ChipDescription(R.drawable.time_window, window)) }

    // Duration at stop
    stop.estimatedTimeAtStop?.let { timeAtStop ->
      val differentFromDefault = timeAtStop != route.defaultTimeAtStop
      // A time at stop equal to the route default adds no chip. Otherwise it is shown in whole
      // minutes.
      if (differentFromDefault) {
        val minutes = timeAtStop.toMinutes().toInt()
        add(ChipDescription(R.drawable.duration, minutes.formatMinutes()))
      }
    }
  }

  fun formatTime(time: TemporalAccessor): String = timeFormatter.format(time)

  fun getString(@StringRes res: Int): String = context.getString(res)

  /**
   * Compares the estimated arrival with the stop's time window, computed with pauses ignored. A
   * positive startEarly means arriving before the window opens, and a positive endLate means
   * arriving after it closes. Any difference over 16 h has one day subtracted, so 23 h 20 min
   * becomes -40 min and falls below the margin.
   */
  fun formatEarlyOrLate(route: Route, stops: Stops, stop: Stop): String {
    val arrivalTime = routeEstimations.getArrivalTime(route, stops, stop)
    val margin = Duration.ofMinutes(1)
    val tw = routeEstimations.getStopTimeWindow(route, stops, stop, ignorePause = true)

    // Differences above the threshold are shortened before they are shown
    val startEarly = tw.start?.let { start ->
      Duration.between(arrivalTime, start).let { if (it > Duration.ofHours(16)) it.minus(Duration.ofDays(1)) else it }
    }
    val endLate = tw.end?.let { end ->
      Duration.between(end, arrivalTime).let { if (it > Duration.ofHours(16)) it.minus(Duration.ofDays(1)) else it }
    }

    return when {
      // Early is checked before late. Differences of one minute or less show only the arrival
      // time.
      startEarly != null && startEarly > margin ->
        "${formatTime(arrivalTime)} (${
          context.getString(
            R.string.time_window_x_early,
            formatDuration(startEarly)
          )
        })"

      endLate != null && endLate > margin ->
        "${formatTime(arrivalTime)} (${
          context.getString(
            R.string.time_window_x_late,
            formatDuration(endLate)
          )
        })"

      else -> formatTime(arrivalTime)
    }
  }

  /**
   * Returns "" unless the stop has both an attempt time and an arrival time. An attempt after the
   * arrival is labelled late by the gap. An equal or earlier attempt is labelled early, so equal
   * times show zero minutes early.
   */
  fun formatArrivalStatus(stop: Stop): String {
    val doneTime = stop.attemptTime ?: return ""
    val arrivalTime = stop.arrivalTime ?: return ""
    return if (doneTime.isAfter(arrivalTime)) {
      "${formatTime(doneTime)} (${
        context.getString(
          R.string.time_window_x_late,
          formatDuration(Duration.between(arrivalTime, doneTime))
        )
      })"
    } else {
      "${formatTime(doneTime)} (${
        context.getString(
          R.string.time_window_x_early,
          formatDuration(Duration.between(doneTime, arrivalTime))
        )
      })"
    }
  }

  /**
   * Before the route starts, shows the total waypoint count. Once started with nothing pending,
   * shows the zero-remaining plural. Otherwise it shows the finish or remaining time, the pending
   * stop count and the remaining distance, separated by bullets.
   */
  fun formatNavigationSummary(route: Route?, stops: Stops?): String {
    if (route == null || stops == null) {
      return ""
    }

    val distance = formatDistance(stops.remainingDistance)

    val summary = if (!route.state.started) {
      stops.waypointCount.formatStopCount()
    } else if (!stops.hasPendingWaypoints()) {
      context.resources.getQuantityString(R.plurals.count_stops_remaining, 0, 0)
    } else {
      listOf(
        formatRemainingAndFinish(route, stops),
        stops.pendingWaypointCount.formatStopCount(),
        distance
      )
        .joinToString(
          separator = " •$nbsp",
        ) { it.replace(" ", nbsp) } // non-breaking spaces keep each item from wrapping
    }

    return summary
  }

  fun formatSavings(stops: Stops?): String {
    if (stops == null) {
      return ""
    }
    // Savings are a flat 20% of what remains: 10,000 m and 50 min become 2,000 m and 10 min.
    // Distance is truncated and time is rounded to whole seconds.
    val savedDistance = (stops.remainingDistance * 0.2).toLong()
    val savedTime = Duration.ofSeconds((stops.remainingTime.seconds * 0.2).roundToLong())
    return context.getString(
      R.string.route_saved_x_y,
      formatDistance(savedDistance),
      formatDuration(savedTime)
    )
  }

  /**
   * A stop's own time at stop is shown in minutes. With no stop, or no value set, the settings
   * default is shown inside the default-brackets string.
   */
  fun formatDefaultDuration(stop: Stop?): String {
    val defaultDuration = settingsProvider.duration
    val richDefault =
      context.getString(R.string.default_brackets_value, defaultDuration.toMinutes().toInt().formatMinutes())
    val value = stop?.estimatedTimeAtStop?.let { duration ->
      duration.toMinutes().toInt().formatMinutes()
    } ?: richDefault

    return value
  }

  /**
   * Stop notes come before driver notes, blank ones are skipped, and the rest are joined with a
   * bullet. A stop with neither gives "".
   */
  fun formatStopSubtitle(stop: Stop?): String {
    if (stop == null) {
      return ""
    }

    val notesAndInstructions = buildList<String> {
      if (stop.notes.isNotBlank()) add(stop.notes)
      if (stop.delivery.notesForDriver.isNotBlank()) add(stop.delivery.notesForDriver)
    }

    return notesAndInstructions.joinToString(" • ")
  }

  /**
   * A latest time-window bound takes precedence. Otherwise an ASAP priority shows "asap", and
   * anything else, including a null stop, shows "anytime".
   */
  fun formatDeadline(stop: Stop?): String {
    val deadline = stop?.timeWindowLatest

    val formatted = when {
      deadline != null -> timeFormatter.format(deadline)
      stop?.priority == Priority.ASAP -> getString(R.string.asap)
      else -> getString(R.string.anytime)
    }

    return formatted
  }

}
