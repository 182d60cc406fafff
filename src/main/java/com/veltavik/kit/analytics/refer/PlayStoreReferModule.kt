/*
 * Builds a new Install Referrer client bound to the application on each call.
 */
package com.veltavik.kit.analytics.refer

import android.app.Application
import com.android.installreferrer.api.InstallReferrerClient

object PlayStoreReferModule {
  fun provideInstallReferrerClient(application: Application): InstallReferrerClient {
    return InstallReferrerClient.newBuilder(application).build()
  }
}
