/*
 * Two delivery actions: dismiss, or launch the carried Android Intent.
 */
package com.veltavik.ui.delivery

import android.content.Intent

sealed class DeliveryAction {
  object Dismiss : DeliveryAction()
  data class OpenIntent(val intent: Intent) : DeliveryAction()
}
