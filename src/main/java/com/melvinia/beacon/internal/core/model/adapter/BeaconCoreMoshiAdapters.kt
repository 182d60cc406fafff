package com.melvinia.beacon.internal.core.model.adapter

import com.melvinia.beacon.model.SerializableSuggestedArticle
import com.melvinia.beacon.model.SuggestedArticle
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The Moshi adapters of the SDK's core models, added before the reflective Kotlin factory.
 */
internal object BeaconCoreMoshiAdapters {

    fun get(): List<Any> = listOf(OffsetDateTimeAdapter(), SuggestedArticleAdapter())

    /** Dates travel as ISO-8601 strings with an offset. */
    class OffsetDateTimeAdapter {
        @ToJson
        fun toJson(value: OffsetDateTime): String = value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

        @FromJson
        fun fromJson(value: String): OffsetDateTime = OffsetDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    /** Suggested articles are stored in their flat form (id, or url and title). */
    class SuggestedArticleAdapter {
        @ToJson
        fun toJson(value: SuggestedArticle): SerializableSuggestedArticle = SuggestedArticle.toSerializable(value)

        @FromJson
        fun fromJson(value: SerializableSuggestedArticle): SuggestedArticle = SuggestedArticle.from(value)
    }
}
