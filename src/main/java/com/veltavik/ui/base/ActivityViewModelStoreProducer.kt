/*
 * Wraps an activity as a no-argument function that returns that activity's ViewModelStore on each
 * call.
 */
package com.veltavik.ui.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
