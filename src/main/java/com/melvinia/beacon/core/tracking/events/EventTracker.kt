package com.melvinia.beacon.core.tracking.events

import com.melvinia.beacon.internal.domain.model.TimelineEvent

/**
 * Records the customer's way through the beacon (articles viewed, searches, chat started); the
 * events go out with the next chat, then are flushed.
 */
internal interface EventTracker {
    fun track(event: TimelineEvent)

    /** The events recorded since the last flush, oldest first. */
    fun getEvents(): List<TimelineEvent>

    fun flush()
}

/** Keeps the timeline in memory for the SDK's session, at most [maxEvents] (the newest). */
internal class TimelineEventTracker(private val maxEvents: Int = MAX_EVENTS) : EventTracker {
    private val events = ArrayDeque<TimelineEvent>()

    @Synchronized
    override fun track(event: TimelineEvent) {
        events.addLast(event)
        while (events.size > maxEvents) events.removeFirst()
        timber.log.Timber.d("Timeline event: %s", event.type)
    }

    @Synchronized
    override fun getEvents(): List<TimelineEvent> = events.toList()

    @Synchronized
    override fun flush() = events.clear()

    companion object {
        const val MAX_EVENTS = 50
    }
}
