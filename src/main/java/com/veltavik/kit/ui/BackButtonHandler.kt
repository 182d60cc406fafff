package com.veltavik.kit.ui

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

/**
 * Intercepts back presses for a lifecycle owner and passes them on to the dispatcher
 * when [isBackConsumed] returns false.
 */
abstract class BackButtonHandler {

    fun attach(lifecycleOwner: LifecycleOwner, dispatcher: OnBackPressedDispatcher) {
        // Registered enabled and bound to the owner's lifecycle, so it only takes part while the
        // owner is started and is removed when it is destroyed.
        dispatcher.addCallback(lifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!isBackConsumed()) {
                    // Disable this callback while forwarding so the dispatcher hands the event to the next one.
                    isEnabled = false
                    dispatcher.onBackPressed()
                    // Re-enabled after forwarding so the next back press reaches isBackConsumed
                    // again.
                    isEnabled = true
                }
            }
        })
    }

    /** Return true to indicate that this backbutton event has been consumed. */
    abstract fun isBackConsumed(): Boolean

}
