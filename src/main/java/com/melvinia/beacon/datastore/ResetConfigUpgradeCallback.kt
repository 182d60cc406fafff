/*
 * Replaces the stored config with invalidBeacon when an SDK upgrade is detected, so config saved
 * by an older version is not read back.
 */
package com.melvinia.beacon.datastore

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.internal.core.model.invalidBeacon

internal class ResetConfigUpgradeCallback : SdkUpgradeCallback {

    override fun onUpgrade(datastore: BeaconDataStore) {
        timber.log.Timber.d("Dropping current Beacon config")
        datastore.setConfig(invalidBeacon)
    }
}
