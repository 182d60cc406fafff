package com.melvinia.beacon.internal.domain.model

/**
 * A support agent shown in the beacon (name and avatar).
 */
internal data class BeaconAgent(
    val id: String = "",
    val name: String = "",
    val avatar: String? = null
)
