package com.veltavik.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kotlinx.coroutines.CompletableDeferred

/**
 * Runs Google's sign-in intent for FireLoginClient and hands back its result Intent (null when
 * there is none). FireLoginClient starts this activity and then calls [launch].
 */
class GoogleSignInActivity : Activity() {
  companion object {
    private const val REQUEST_SIGN_IN = 9001

    private var signInIntent: Intent? = null
    private var pendingResult: CompletableDeferred<Intent?>? = null

    /** Sets the sign-in intent to run and where its result goes; an earlier wait gets null. */
    fun launch(intent: Intent, result: CompletableDeferred<Intent?>) {
      pendingResult?.complete(null)
      signInIntent = intent
      pendingResult = result
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // After a re-creation the sign-in intent is already running.
    if (savedInstanceState != null) return
    val intent = signInIntent
    signInIntent = null
    if (intent == null) {
      finish()
    } else {
      startActivityForResult(intent, REQUEST_SIGN_IN)
    }
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode != REQUEST_SIGN_IN) return
    pendingResult?.complete(data)
    pendingResult = null
    finish()
  }

  override fun onDestroy() {
    // Leaving without a result answers null, so the waiting sign-in does not hang.
    if (isFinishing) {
      pendingResult?.complete(null)
      pendingResult = null
    }
    super.onDestroy()
  }
}
