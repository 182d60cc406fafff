package com.melvinia.beacon.model

/**
 * Settings the app lays over the beacon's server config; null keeps the server's value.
 */
data class BeaconConfigOverrides(
    val enablePreviousMessages: Boolean = true,
    val messagingEnabled: Boolean? = null
)

fun emptyBeaconConfigOverrides(): BeaconConfigOverrides = BeaconConfigOverrides()
