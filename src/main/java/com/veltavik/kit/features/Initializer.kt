/*
 * Contract for components that set themselves up from the running Application.
 */
package com.veltavik.kit.features

import android.app.Application

interface Initializer {
    fun initialize(application: Application)
}
