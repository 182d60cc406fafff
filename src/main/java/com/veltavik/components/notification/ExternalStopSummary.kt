/*
 * Carries the data for one stop's notification: the stop itself, its notes, stop number and
 * done-button text, five pending intents for the notification's actions, a delivery-options flag
 * and chip labels.
 */
package com.veltavik.components.notification

import android.app.PendingIntent
import com.veltavik.components.chip.ChipDescription
import com.veltavik.core.entity.Stop

data class ExternalStopSummary(
  val stop: Stop,
  val notes: String,
  val stopNumber: Int,
  val doneText: String,
  val doneIntent: PendingIntent,
  val allStopsIntent: PendingIntent,
  val closeIntent: PendingIntent,
  val successfulDeliveryIntent: PendingIntent,
  val failedDeliveryIntent: PendingIntent,
  val showDeliveryOptions: Boolean,
  val labels: List<ChipDescription>
)
