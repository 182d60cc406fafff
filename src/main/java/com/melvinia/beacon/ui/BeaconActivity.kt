package com.melvinia.beacon.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.melvinia.beacon.a_2
import com.melvinia.beacon.model.BeaconScreens

/**
 * The beacon's window: opens on the screen it is given (home, article, contact form, previous
 * messages or chat).
 */
class BeaconActivity : Activity() {

    val screen: BeaconScreens
        get() = intent.getSerializableExtra(EXTRA_SCREEN) as? BeaconScreens ?: BeaconScreens.DEFAULT

    val screenArgs: ArrayList<String>
        get() = intent.getStringArrayListExtra(EXTRA_SCREEN_ARGS) ?: ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        text.text = when (screen) {
            BeaconScreens.CONTACT_FORM_SCREEN -> a_2.dataStore.getPrefillForm().message.orEmpty()
            else -> a_2.dataStore.getCompanyName()
        }
        setContentView(text)
    }

    companion object {
        const val EXTRA_SCREEN = "com.melvinia.beacon.ui.EXTRA_SCREEN"
        const val EXTRA_SCREEN_ARGS = "com.melvinia.beacon.ui.EXTRA_SCREEN_ARGS"

        /** Opens the beacon on [screen], with [args] for it (an article id, for instance). */
        @JvmStatic
        fun p(context: Context, screen: BeaconScreens, args: ArrayList<String>) {
            val intent = Intent(context, BeaconActivity::class.java)
                .putExtra(EXTRA_SCREEN, screen)
                .putStringArrayListExtra(EXTRA_SCREEN_ARGS, args)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
