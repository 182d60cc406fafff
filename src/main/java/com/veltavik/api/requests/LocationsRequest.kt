/*
 * Models the start, end, current and stop locations that GeocodeRequest carries. Each location can
 * hold coordinates, place and address details, notes, delivery notes and recipient contact
 * details. Every nested class gets a Moshi-generated adapter.
 */
package com.veltavik.api.requests

import com.squareup.moshi.JsonClass

/**
 * stops defaults to an empty list rather than null, so code that iterates it needs no null check.
 * The single locations default to null instead.
 */
@JsonClass(generateAdapter = true)
data class LocationsRequest(
    val start: Location? = null,
    val end: Location? = null,
    val current: Location? = null,
    val stops: List<Location> = emptyList(),
) {
    /**
     * Every field is optional, so a location may hold only coordinates, only a placeId, or only
     * address text.
     */
    @JsonClass(generateAdapter = true)
    data class Location(
        val id: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
        val placeId: String? = null,
        val placeTypes: List<String> = emptyList(),
        val addressLineOne: String? = null,
        val addressLineTwo: String? = null,
        val notes: String? = null,
        val deliveryInfo: DeliveryInfo? = null,
        val recipient: Recipient? = null,
    ) {
        @JsonClass(generateAdapter = true)
        data class DeliveryInfo(
            val driverProvidedInternalNotes: String?,
            val driverProvidedRecipientNotes: String?,
        )

        @JsonClass(generateAdapter = true)
        data class Recipient(
            val name: String?,
            val email: String?,
            val phone: String?,
            val reference: String?,
        )
    }
}
