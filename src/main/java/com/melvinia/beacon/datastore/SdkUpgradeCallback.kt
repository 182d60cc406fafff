package com.melvinia.beacon.datastore

import com.melvinia.beacon.BeaconDataStore

/**
 * Called by PrefsDataStore when the stored SDK version is older than the running one.
 */
internal interface SdkUpgradeCallback {
    fun onUpgrade(datastore: BeaconDataStore)
}
