package com.melvinia.beacon.model

/**
 * The identified customer as stored by the SDK.
 */
data class BeaconUser(
    val email: String,
    val name: String?,
    val company: String?,
    val jobTitle: String?,
    val avatar: String?,
    val attributes: Map<String, String>
)
