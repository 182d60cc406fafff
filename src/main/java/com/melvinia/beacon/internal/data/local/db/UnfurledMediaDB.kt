package com.melvinia.beacon.internal.data.local.db

import androidx.room.Entity

/** A link preview (or linked image) found in a chat event. */
@Entity(tableName = "chat_unfurled_media", primaryKeys = ["eventId", "url"])
internal data class UnfurledMediaDB(
    val eventId: String,
    val url: String,
    val type: String?,
    val title: String?,
    val description: String?,
    val thumbnailUrl: String?,
    val mime: String?,
    val html: String?
) {
    /** One event may hold several media, so the item id joins the event id and the url. */
    fun id(): String = "$eventId-$url"
}
