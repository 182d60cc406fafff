package com.veltavik.billing.providers

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Used for In-App Billing on Android. */
class InAppBillingProcessorActivity : AppCompatActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Runs the pending action, if one is set, then finishes at once, so this activity never
		// shows content.
		activityAction?.invoke(this)
		finish()
	}

	companion object {
		/**
		 * Used for passing a block of code to be executed when this [Activity] is created.
		 * */
		var activityAction: (Activity.() -> Any)? = null
	}
}
