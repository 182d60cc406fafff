/*
 * Records the customer's steps as typed events and converts a list of them into TimelineEventApi
 * objects, one for each event, in the same order.
 */
package com.melvinia.beacon.internal.domain.model

import com.melvinia.beacon.internal.data.remote.chat.TimelineEventApi
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * A step of the customer's way through the beacon (article viewed, search, chat started), sent
 * with a new chat.
 */
internal sealed class TimelineEvent(val type: String) {
    /**
     * Set when the event object is constructed, so it records when the step happened, not when it
     * is sent.
     */
    val timestamp: OffsetDateTime = OffsetDateTime.now()

    class ArticleViewed(val articleTitle: String, val articleUrl: String) : TimelineEvent("article-viewed")

    class Search(val query: String) : TimelineEvent("search")

    class ChatStarted : TimelineEvent("chat-started")

    /**
     * Fields that do not fit a subtype stay null; a Search, for example, fills only query. The
     * timestamp goes out as ISO_OFFSET_DATE_TIME text.
     */
    private fun toApi(): TimelineEventApi = TimelineEventApi(
        type = type,
        title = (this as? ArticleViewed)?.articleTitle,
        url = (this as? ArticleViewed)?.articleUrl,
        query = (this as? Search)?.query,
        timestamp = timestamp.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    )

    companion object {
        fun convertTimelineEventListForApi(events: List<TimelineEvent>): List<TimelineEventApi> =
            events.map { it.toApi() }
    }
}
