package com.veltavik.components.notification

import android.app.PendingIntent
import com.veltavik.components.chip.ChipDescription
import com.veltavik.core.entity.Stop

/**
 * The current stop as the navigation notification and the floating overlay show it; a stopNumber
 * of zero or below is shown as a bullet.
 */
data class StopSummary(
  val stop: Stop,
  val primaryLine: String,
  val stopNumber: Int,
  val doneText: String,
  val doneIntent: PendingIntent,
  val allStopsIntent: PendingIntent,
  val closeNotificationIntent: PendingIntent,
  val successfulDeliveryIntent: PendingIntent,
  val failedDeliveryIntent: PendingIntent,
  val showNoteCaptureOption: Boolean,
  val details: List<ChipDescription>
)
