/*
 * Turns one stop of a route, plus the row's selected, skippable, highlighted, flagged, forward and
 * active flags, into the values a stop row reads: state booleans, swipe actions, theme color
 * attributes and a line limit. Every property is a getter that is recomputed from route, stops and
 * stop on each read. Equality and hashing compare only the stop and the flags.
 */
package com.veltavik.ui.home.navigate

import com.veltavik.components.swipe.SwipeActionUiModel
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.team.R

class StopUiModel(
    private val route: Route,
    private val stops: Stops,
    private val stop: Stop,
    private val selected: Boolean,
    private val skippable: Boolean,
    private val highlighted: Boolean,
    private val flagged: Boolean,
    private val forward: Boolean,
    private val active: Boolean,
) {
    // Derived values
    private val stopSkipped get() = stop.isSkipped
    private val isWaypoint get() = stop.type == StopType.WAYPOINT
    private val activeWaypoint get() = active && isWaypoint
    /**
     * True for the first navigable stop even when it is skippable; for any other stop, true only
     * when it is not skippable.
     */
    private val isFirstOrEnabled get() = isFirst || !skippable
    private val isLastStop: Boolean
        get() = if (forward) stops.navigableStops.lastOrNull() == stop else stops.waypoints.lastOrNull() == stop
    private val activeStop get() = stop.isSameStop(stops.nextStop) && route.state.started
    private val routeIsLive get() = route.state.startedAndOptimized

    // Stop state
    private val isFirst get() = stops.navigableStops.firstOrNull() == stop
    private val isDone get() = stop.isAttempted
    val isWaypointPending get() = isWaypoint && (!stop.isAttempted || selected)
    /**
     * Because isFirst must be false here, isFirstOrEnabled reduces to !skippable. The stop is
     * therefore navigable only when it is not first, not skipped and not skippable.
     */
    val isNavigable get() = !isFirst && !stop.isSkipped && isFirstOrEnabled
    val isNotLastPending get() = !isLastStop && !stopSkipped
    val isPendingWaypoint get() = activeWaypoint && selected && !stop.isAttempted
    val isPendingSelected get() = !activeWaypoint && selected && !stop.isAttempted
    val isHighlightedCompleted get() = activeWaypoint && selected && stop.isAttempted
    val isNotHighlightedSelected get() = !activeWaypoint && selected
    val isCurrentStopActive get() = activeStop && !isFirst && routeIsLive

    // Swipe actions
    val leadingSwipeModel get() = if (isWaypoint && active && route.state.started) {
        if (stop.isAttempted) SwipeActionUiModel.undo
        else SwipeActionUiModel.failed
    } else SwipeActionUiModel.none

    /**
     * Order matters. An attempted stop on a route that has not started gets none, and an attempted
     * active waypoint gets undo rather than delivered.
     */
    val trailingSwipeModel get() = when {
        !route.state.started -> SwipeActionUiModel.none
        stop.isAttempted -> SwipeActionUiModel.undo
        activeWaypoint -> SwipeActionUiModel.delivered
        else -> SwipeActionUiModel.done
    }

    // UI-specific calculations
    val primaryTextColor get() = if (isDone) android.R.attr.textColorTertiary else android.R.attr.textColorPrimary
    val secondaryTextColor get() = if (isDone) android.R.attr.textColorTertiary else android.R.attr.textColorSecondary

    val backgroundColor get() = if (selected) R.attr.colorHighlight else R.attr.colorSurface

    /**
     * Done takes precedence over prioritized or skipped, which take precedence over active. For
     * example, an attempted prioritized stop uses the done color, not the error color.
     */
    val iconColor get() = if (isDone) {
        R.attr.colorStopIconDone
    } else if (stop.isPrioritized || stop.isSkipped) {
        R.attr.colorError
    } else if (activeStop) {
        R.attr.colorStopIconActive
    } else {
        R.attr.colorStopIconFuture
    }

    val lineColor get() = if (activeStop && routeIsLive) {
        R.attr.colorStopIconActive
    } else R.attr.colorStopLineFuture

    val inactiveLineColor get() = R.attr.colorStopLineFuture

    /**
     * Selected rows show their whole text; other rows are capped at three lines.
     */
    val maxLines get() = if (selected) Int.MAX_VALUE else 3

    // Logic properties
    val stopCommon get() = stop
    val isOnActiveStop get() = activeStop
    val isHighlighted get() = selected || highlighted
    val isActiveFlag get() = active
    val isFlagged get() = flagged

    /**
     * Route and stops are left out, so models for the same stop with equal flags compare equal
     * even when their routes differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as StopUiModel
        if (stop != other.stop) return false
        if (selected != other.selected) return false
        if (skippable != other.skippable) return false
        if (highlighted != other.highlighted) return false
        if (flagged != other.flagged) return false
        if (forward != other.forward) return false
        if (active != other.active) return false
        return true
    }

    override fun hashCode(): Int {
        var result = stop.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + skippable.hashCode()
        result = 31 * result + highlighted.hashCode()
        result = 31 * result + flagged.hashCode()
        result = 31 * result + forward.hashCode()
        result = 31 * result + active.hashCode()
        return result
    }
}
