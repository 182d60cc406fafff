package com.veltavik.auth

import android.app.Activity
import android.os.Bundle
import kotlinx.coroutines.CompletableDeferred

/**
 * Hosts the Apple (OAuthProvider "apple.com") sign-in page for FireLoginClient: it hands itself
 * over as the Activity that Firebase starts the provider page from, and finishes when the user
 * comes back from that page (or presses back).
 */
class AppleSignInActivity : Activity() {
  companion object {
    private var pendingActivity: CompletableDeferred<Activity>? = null

    /** The next AppleSignInActivity completes [result] with itself. */
    fun launch(result: CompletableDeferred<Activity>) {
      pendingActivity?.cancel()
      pendingActivity = result
    }
  }

  private var resumedBefore = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val result = pendingActivity
    pendingActivity = null
    if (result == null || !result.complete(this)) finish()
  }

  override fun onResume() {
    super.onResume()
    // The second resume is the return from the provider page.
    if (resumedBefore) finish() else resumedBefore = true
  }
}
