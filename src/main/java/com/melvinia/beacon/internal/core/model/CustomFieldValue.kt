package com.melvinia.beacon.internal.core.model

import com.squareup.moshi.Json

/**
 * A custom field's value as a new conversation sends it: {"id": 12, "value": "..."}.
 */
internal data class CustomFieldValue(
    @Json(name = "id") val id: Int?,
    @Json(name = "value") val value: String
)
