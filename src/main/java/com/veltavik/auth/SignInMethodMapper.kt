package com.veltavik.auth

import com.veltavik.kit.features.Converter

/**
 * Maps a Firebase sign-in method ("password", "google.com", ...) to [SignInMethods]; null for a
 * method the app does not know.
 */
class SignInMethodMapper : Converter<String, SignInMethods?> {
  override fun convert(value: String): SignInMethods? =
    SignInMethods.values().firstOrNull { it.firebaseMethod == value }
}
