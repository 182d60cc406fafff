/*
 * Click listener that runs action through the given TriggerThrottler, always passing the view
 * given at construction, not the clicked view, which may be null.
 */
package com.melvinia.beacon.internal.presentation.extensions.view

import android.view.View
import com.melvinia.beacon.internal.presentation.common.TriggerThrottler

internal class ThrottledClickListener(
    private val target: View,
    private val throttler: TriggerThrottler,
    private val action: (View) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View?) {
        throttler.throttle { action.invoke(target) }
    }
}
