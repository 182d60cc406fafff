package com.melvinia.beacon.datastore

import com.melvinia.beacon.internal.core.model.SdkVersion

internal object UpgradeChecker {

    /**
     * onUpgrade runs synchronously on the caller's thread, before checkUpgrade returns.
     */
    fun checkUpgrade(
        oldVersion: SdkVersion,
        newVersion: SdkVersion,
        onUpgrade: () -> Unit
    ) {
        // Only a comparison result of exactly 1 counts as an upgrade
        val isUpgraded = newVersion.compareTo(oldVersion) == 1
        if (isUpgraded) {
            onUpgrade()
        }
    }
}
