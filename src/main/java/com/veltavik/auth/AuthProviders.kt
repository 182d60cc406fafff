package com.veltavik.auth

import android.app.Application
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth

/**
 * The sign-in SDK objects the DI providers hand out.
 */
class AuthProviders {
  companion object {
    fun getFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    /** A Google client asking for an id token for [clientId] (the web client id) and the email. */
    fun createGoogleSignInClient(application: Application, clientId: String): GoogleSignInClient =
      GoogleSignIn.getClient(
        application,
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
          .requestIdToken(clientId)
          .requestEmail()
          .build()
      )
  }
}
