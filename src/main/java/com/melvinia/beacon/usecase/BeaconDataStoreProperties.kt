package com.melvinia.beacon.usecase

import com.melvinia.beacon.BeaconDataStore

/**
 * Whether the beacon's messaging is on, as a property (a member property would clash with the
 * datastore's isMessagingEnabled() on the JVM).
 */
internal val BeaconDataStore.isMessagingEnabled: Boolean
    get() = isMessagingEnabled()
