/*
 * Receives an intent, turns it into a DeepLink through the provider, posts it to the injected
 * event queue, and then brings MainActivity to the front.
 */
package com.veltavik.ui.intent

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.veltavik.core.DeepLink
import com.veltavik.di.getAppComponent
import com.veltavik.kit.EventQueue
import com.veltavik.ui.MainActivity
import com.veltavik.utils.AppIntentProvider
import javax.inject.Inject
import kotlinx.coroutines.launch

class IntentHandlerActivity : AppCompatActivity() {
  @Inject
  lateinit var eventQueue: EventQueue<DeepLink>

  @Inject
  lateinit var appIntentProvider: AppIntentProvider

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, so the lateinit fields are set before anything during
    // creation can read them.
    getAppComponent().inject(this)
    super.onCreate(savedInstanceState)

    sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))

    lifecycleScope.launch {
      // If getAction returns null, nothing is posted, but MainActivity is still started.
      appIntentProvider.getAction(intent)?.let(eventQueue::post)
      // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the activities above
      // it are closed instead of a second copy being stacked.
      startActivity(
        Intent(this@IntentHandlerActivity, MainActivity::class.java)
          .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      )
    }
  }
}
