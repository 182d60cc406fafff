package com.veltavik.auth

/**
 * The ways an email address can sign in, as Firebase's fetchSignInMethodsForEmail reports them.
 */
enum class SignInMethods(val firebaseMethod: String) {
  EMAIL_PASSWORD("password"),
  EMAIL_LINK("emailLink"),
  GOOGLE("google.com"),
  APPLE("apple.com"),
  PHONE("phone")
}
