package com.melvinia.beacon.internal.domain.model

import com.squareup.moshi.Json

/**
 * The body of POST v1/docs/articles/{id}/rating: {"rating": "positive" | "negative"}.
 */
internal data class ArticleFeedbackBodyApi(
    @Json(name = "rating") val rating: ArticleFeedbackRatingApi
) {
    enum class ArticleFeedbackRatingApi {
        @Json(name = "positive")
        POSITIVE,

        @Json(name = "negative")
        NEGATIVE
    }
}
