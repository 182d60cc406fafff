package com.veltavik.ui.home.routes

import android.content.Intent

/**
 * Carries the intent the fragment starts as an activity.
 */
data class LaunchIntent(val intent: Intent) : RoutesAction()
