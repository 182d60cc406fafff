/*
 * Declares suspending calls to register, unregister and check registration of a push token.
 */
package com.veltavik.core.repository

interface PushRepository {
  suspend fun registerToken(
    firebaseToken: String?,
    androidDeviceIdentifier: String?
  )

  suspend fun unregisterToken(
    firebaseToken: String
  )

  suspend fun isRegistered(): Boolean
}
