package com.melvinia.beacon.model

import com.squareup.moshi.Json

/**
 * Which half of the home screen the beacon puts first: asking (messaging), self-service (docs), or
 * both side by side.
 */
enum class FocusMode {
    @Json(name = "neutral")
    NEUTRAL,

    @Json(name = "self-service")
    SELF_SERVICE,

    @Json(name = "ask-first")
    ASK_FIRST
}
