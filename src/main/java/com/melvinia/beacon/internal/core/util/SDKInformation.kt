package com.melvinia.beacon.internal.core.util

/** Facts about the SDK build. */
internal interface SDKInformation {
    fun versionName(): String
}
