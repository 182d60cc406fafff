/*
 * Delivers push messages. While the process lifecycle is STARTED or later, the message goes to
 * eventBus for the running UI to handle. Otherwise it becomes a system notification, with a click
 * intent chosen from the message link and an optional downloaded image.
 */
package com.veltavik.utils

import android.app.NotificationManager
import androidx.lifecycle.Lifecycle
import com.veltavik.components.notification.NotificationFactory
import com.veltavik.core.ImageUtils
import com.veltavik.kit.EventQueue
import com.veltavik.push.PushMessage
import com.veltavik.push.PushMessageHandler
import org.threeten.bp.Duration

class AppPushHandler(
  private val processLifecycle: Lifecycle,
  private val notificationFactory: NotificationFactory,
  private val eventBus: EventQueue<PushEvent>,
  private val intentProvider: AppIntentProvider,
  private val notificationManager: NotificationManager,
  private val imageUtils: ImageUtils,
) : PushMessageHandler {
  private val isInForeground: Boolean
    get() = processLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

  override suspend fun handle(message: PushMessage) {
    when (message) {
      is PushMessage.BasicPushMessage -> {
        if (isInForeground) {
          eventBus.post(PushEvent.PushMessageReceived(message))
        } else {
          // A link view intent is used when the message has a link and the provider returns an
          // intent; in every other case the click opens the main activity.
          val linkUri = message.cta?.link
          val linkIntent = linkUri?.let(intentProvider::createViewUriPendingIntent)
          val pendingIntent = linkIntent ?: intentProvider.createMainActivityPendingIntent()
          // The image is null when the message has none. Otherwise the download is limited to 5
          // seconds.
          val image = message.image?.let { imageUrl ->
            imageUtils.getBitmap(imageUrl, timeout = Duration.ofSeconds(5L))
          }
          val notification = notificationFactory.buildPushNotification(
            message = message,
            clickIntent = pendingIntent,
            bitmap = image,
          )
          // A fixed id is used, so each background push replaces the notification of the one
          // before.
          notificationManager.notify(1003, notification)
        }
      }
    }
  }
}
