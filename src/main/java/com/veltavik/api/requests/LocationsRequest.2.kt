package com.veltavik.api.requests

import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so JSON missing a key gets null for that key, or an empty stop
 * list for stops.
 */
@JsonClass(generateAdapter = true)
public data class LocationsRequest(
    val start: Location? = null,
    val end: Location? = null,
    val current: Location? = null,
    val stops: List<Location> = emptyList(),
) {
    /**
     * Defaults let a stop carry only coordinates, only a place id, or only address lines.
     */
    @JsonClass(generateAdapter = true)
    public data class Location(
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
        /**
         * There are no defaults here, so the adapter calls this constructor directly.
         */
        @JsonClass(generateAdapter = true)
        public data class DeliveryInfo(
            val driverProvidedInternalNotes: String?,
            val driverProvidedRecipientNotes: String?,
        )

        @JsonClass(generateAdapter = true)
        public data class Recipient(
            val name: String?,
            val email: String?,
            val phone: String?,
            val reference: String?,
        )
    }
}
