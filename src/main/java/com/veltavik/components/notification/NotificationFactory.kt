/*
 * Builds the app's Android notifications: a quiet ongoing loading notice, an ongoing stop
 * notification drawn with custom collapsed and expanded RemoteViews, and a push notice that clears
 * itself on tap. buildSummaryNotification works out the stop-number text once and passes it to
 * both private view builders. Both builders read the same StopSummary, so the two layouts show the
 * same address and fire the same intents. In both views, showNoteCaptureOption decides whether the
 * single done button or the success and failed delivery buttons appear. Every notification uses
 * the same small icon and blue_50 accent color.
 */
package com.veltavik.components.notification

import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.veltavik.components.R
import com.veltavik.core.Config
import com.veltavik.push.PushMessage

class NotificationFactory(private val application: Application) {

  /**
   * The collapsed layout shows only the first address line, with a fixed drag-down hint in place
   * of the second line.
   */
  private fun buildCollapsedView(stopNumber: String, summary: StopSummary): RemoteViews {
    val views = RemoteViews(
      application.packageName,
      R.layout.remote_notification_collapsed
    )
    views.setTextViewText(R.id.notification_title, summary.stop.address.line1)
    views.setTextViewText(
      R.id.notification_description,
      application.resources.getString(R.string.notification_collapsed_drag_down)
    )
    views.setTextViewText(R.id.notification_stop_number, stopNumber)
    views.setOnClickPendingIntent(R.id.notification_done_button, summary.doneIntent)

    // The done button and the delivery buttons never show together. When showNoteCaptureOption is
    // true, done is GONE and deliveryButtons is VISIBLE, otherwise the reverse. The success and
    // failed intents are attached either way, so the buttons work whenever they are shown.
    val doneVisibility = if(summary.showNoteCaptureOption) View.GONE else View.VISIBLE
    val deliveryVisibility = if(summary.showNoteCaptureOption) View.VISIBLE else View.GONE
    views.setViewVisibility(
      R.id.notification_done_button,
      doneVisibility
    )
    views.setViewVisibility(R.id.deliveryButtons, deliveryVisibility)
    views.setOnClickPendingIntent(
      R.id.notification_success_button,
      summary.successfulDeliveryIntent
    )
    views.setOnClickPendingIntent(
      R.id.notification_failed_button,
      summary.failedDeliveryIntent
    )

    return views
  }

  /**
   * Unlike the collapsed layout, this one adds the second address line, the custom done text, the
   * notes row and the cancel, stop-list and route-list buttons.
   */
  private fun buildExpandedView(stopNumber: String, summary: StopSummary): RemoteViews {
    val views = RemoteViews(
      application.packageName, R.layout.remote_notification_expanded
    )
    views.setTextViewText(R.id.notification_title, summary.stop.address.line1)
    views.setTextViewText(R.id.notification_description, summary.stop.address.line2)
    views.setTextViewText(R.id.notification_stop_number, stopNumber)
    views.setTextViewText(R.id.notification_done_button_text, summary.doneText)
    val doneVisibility = if (summary.showNoteCaptureOption) View.GONE else View.VISIBLE
    val deliveryVisibility =if(summary.showNoteCaptureOption) View.VISIBLE else View.GONE
    views.setViewVisibility(R.id.notification_done_button, doneVisibility)
    // The stop-list button follows the done button's visibility, so it also hides while the
    // delivery buttons are showing.
    views.setViewVisibility(R.id.notification_stop_list_button, doneVisibility)
    views.setViewVisibility(R.id.deliveryButtons, deliveryVisibility)

    // Label texts followed by the notes, blanks skipped, joined with bullets
    val stopNotes = (summary.details.map { it.text.resolve(application) } + summary.primaryLine)
      .filter { it.isNotBlank() }
      .joinToString(" \u2022 ")

    // For example, detail texts "Fragile" and "" with primaryLine "Back door\nRing twice" give
    // "Fragile • Back door; Ring twice". If every part is blank, the notes row is removed.
    if (stopNotes.isNotBlank()) {
      views.setTextViewText(R.id.notification_notes, stopNotes.replace("\n", "; "))
      views.setViewVisibility(R.id.notification_notes, View.VISIBLE)
    } else {
      views.setViewVisibility(R.id.notification_notes, View.GONE)
    }

    views.setOnClickPendingIntent(R.id.notification_done_button, summary.doneIntent)
    views.setOnClickPendingIntent(R.id.notification_cancel_button, summary.closeNotificationIntent)
    views.setOnClickPendingIntent(R.id.notification_stop_list_button, summary.allStopsIntent)
    views.setOnClickPendingIntent(R.id.notification_success_button, summary.successfulDeliveryIntent)
    views.setOnClickPendingIntent(R.id.notification_failed_button, summary.failedDeliveryIntent)
    // The route-list button fires the same allStopsIntent as the stop-list button.
    views.setOnClickPendingIntent(R.id.notification_route_list_button, summary.allStopsIntent)
    return views
  }

  /**
   * This notice is ongoing, is not cancelled on tap and has minimum priority, so it stays in place
   * quietly while work loads.
   */
  fun buildLoadingNotification(channelId: String, clickIntent: PendingIntent): Notification {
    return NotificationCompat.Builder(application, channelId)
      .setContentTitle(application.resources.getString(R.string.notification_loading_title))
      .setContentText(application.resources.getString(R.string.notification_loading_message))
      .setContentIntent(clickIntent)
      .setOngoing(true)
      .setAutoCancel(false)
      .setSmallIcon(R.drawable.product_icon_notification)
      .setColor(application.resources.getColor(R.color.blue_50))
      .setPriority(NotificationCompat.PRIORITY_MIN)
      .build()
  }

  fun buildSummaryNotification(
    channelId: String,
    stop: StopSummary
  ): Notification {
    val summary = stop
    // A stop number of zero or below is shown as a bullet, so 3 gives "3" and 0 gives "•".
    val stopNumber = if (summary.stopNumber > 0) summary.stopNumber.toString() else "\u2022"
    val expandedView = buildExpandedView(stopNumber, summary)
    val collapsedView = buildCollapsedView(stopNumber, summary)
    // The expanded view serves as both the heads-up and the big content. No content intent is set,
    // so the notification acts only through its buttons. Being ongoing and not auto-cancelled, it
    // stays until code cancels it.
    return NotificationCompat.Builder(application, channelId)
      .setContentTitle(summary.stop.address.line1)
      .setContentText(summary.stop.address.line2)
      .setCustomContentView(collapsedView)
      .setCustomHeadsUpContentView(expandedView)
      .setCustomBigContentView(expandedView)
      .setSmallIcon(R.drawable.product_icon_notification)
      .setColor(application.resources.getColor(R.color.blue_50))
      .setPriority(NotificationCompat.PRIORITY_MAX)
      .setAutoCancel(false)
      .setOngoing(true)
      .setSound(null)
      .build()
  }

  fun buildPushNotification(
    message: PushMessage.BasicPushMessage,
    clickIntent: PendingIntent,
    bitmap: Bitmap?
  ): Notification {
    // Push notices always go to the channel in Config and are cancelled automatically when tapped.
    val notification = NotificationCompat.Builder(application, Config.ChannelIds.channelId)
      .setContentTitle(message.title)
      .setContentText(message.body)
      .setContentIntent(clickIntent)
      .setAutoCancel(true)
      .setSmallIcon(R.drawable.product_icon_notification)
      .setColor(application.resources.getColor(R.color.blue_50))
      .setPriority(NotificationCompat.PRIORITY_DEFAULT)

    // The big-picture style is applied only when a bitmap is given. Otherwise the notice shows
    // just its title and body.
    if (bitmap != null) {
      val style = NotificationCompat.BigPictureStyle().bigPicture(bitmap)
      notification.setStyle(style)
    }
    return notification.build()
  }
}
