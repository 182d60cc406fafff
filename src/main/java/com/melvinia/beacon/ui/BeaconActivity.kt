package com.melvinia.beacon.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvinia.beacon.internal.presentation.common.BeaconKoin
import com.melvinia.beacon.internal.presentation.ui.article.ArticleScreen
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivity
import com.melvinia.beacon.internal.presentation.ui.conversations.ConversationsScreen
import com.melvinia.beacon.internal.presentation.ui.home.HomeScreen
import com.melvinia.beacon.internal.presentation.ui.message.MessageFormScreen
import com.melvinia.beacon.model.BeaconScreens

/**
 * The beacon's window: opens on the screen it is given (home, article, contact form, previous
 * messages or chat). Each screen is its own instance of this activity, so Back returns to the
 * screen it was opened from.
 */
class BeaconActivity : AppCompatActivity() {

    val screen: BeaconScreens
        get() = intent.getSerializableExtra(EXTRA_SCREEN) as? BeaconScreens ?: BeaconScreens.DEFAULT

    val screenArgs: ArrayList<String>
        get() = intent.getStringArrayListExtra(EXTRA_SCREEN_ARGS) ?: ArrayList()

    private var content: BeaconScreen? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored after the process was gone, before the app set the SDK up again: nothing to show
        if (!BeaconKoin.isStarted) {
            finish()
            return
        }
        content = when (screen) {
            BeaconScreens.DEFAULT -> HomeScreen(this)
            BeaconScreens.ARTICLE_SCREEN -> ArticleScreen(this, screenArgs.firstOrNull().orEmpty())
            BeaconScreens.CONTACT_FORM_SCREEN -> MessageFormScreen(this)
            BeaconScreens.PREVIOUS_MESSAGES -> ConversationsScreen(this)
            BeaconScreens.CHAT -> {
                startActivity(Intent(this, ChatActivity::class.java))
                finish()
                null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        content?.onResume()
    }

    override fun onStop() {
        content?.onStop()
        super.onStop()
    }

    companion object {
        const val EXTRA_SCREEN = "com.melvinia.beacon.ui.EXTRA_SCREEN"
        const val EXTRA_SCREEN_ARGS = "com.melvinia.beacon.ui.EXTRA_SCREEN_ARGS"

        /** Set by the home screen on the article screens it opens (Back leads to it). */
        internal const val EXTRA_FROM_HOME = "com.melvinia.beacon.ui.EXTRA_FROM_HOME"

        /** Opens the beacon on [screen], with [args] for it (an article id, for instance). */
        @JvmStatic
        fun p(context: Context, screen: BeaconScreens, args: ArrayList<String>) {
            context.startActivity(intent(context, screen, args))
        }

        /** The intent that opens the beacon on [screen] with [args]. */
        internal fun intent(context: Context, screen: BeaconScreens, args: ArrayList<String> = ArrayList()): Intent {
            val intent = Intent(context, BeaconActivity::class.java)
                .putExtra(EXTRA_SCREEN, screen)
                .putStringArrayListExtra(EXTRA_SCREEN_ARGS, args)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }
}

/**
 * One screen of [BeaconActivity]: built in its onCreate (it sets the content view and observes its
 * view model), told when the window resumes and stops.
 */
internal interface BeaconScreen {
    fun onResume() {}
    fun onStop() {}
}

/**
 * The [ViewModel] of type [T] of [activity] (kept across configuration changes), made by [create]
 * the first time.
 */
internal inline fun <reified T : ViewModel> screenViewModel(
    activity: AppCompatActivity,
    crossinline create: () -> T
): T = ViewModelProvider(activity, object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <V : ViewModel> create(modelClass: Class<V>): V = create() as V
})[T::class.java]
