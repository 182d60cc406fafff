/*
 * Shows a non-cancelable dialog asking the user to enable location. Its button opens the system
 * location settings. While the fragment is resumed, a coroutine checks locationProvider every 200
 * ms and closes the fragment with popOrFinish once location is on. The loop suspends while the
 * settings screen covers the fragment and checks again when the user returns.
 */
package com.veltavik.ui.dialogs.location

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.veltavik.components.DialogFactory
import com.veltavik.kit.location.LocationProvider
import com.veltavik.kit.ui.extensions.popOrFinish
import kotlinx.coroutines.delay

class EnableLocationFragment(
    private val locationProvider: LocationProvider,
    private val dialogFactory: DialogFactory
) : DialogFragment() {

    private fun tappedEnableLocation() {
        startActivity(
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside taps are ignored, so the dialog closes only after location is
        // enabled.
        isCancelable = false

        lifecycleScope.launchWhenResumed {
            // Poll until the location is enabled
            while (!locationProvider.isLocationEnabled) {
                delay(200)
            }
            popOrFinish()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return dialogFactory.showRequestLocation(requireContext(), ::tappedEnableLocation)
    }
}
