package com.melvinia.beacon.ui

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.melvinia.beacon.internal.domain.model.BeaconNotification
import com.melvinia.beacon.model.BeaconScreens

/**
 * The SDK's push processor (shrunk name kept): [a] tells whether a payload is the SDK's, [b] shows
 * it as a notification that opens the beacon on the chat or on the previous messages.
 */
class a {

    fun b(application: Application, data: Map<String, String>) {
        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val screen = if (BeaconNotification.isChat(data)) BeaconScreens.CHAT else BeaconScreens.PREVIOUS_MESSAGES
        val intent = Intent(application, BeaconActivity::class.java)
            .putExtra(BeaconActivity.EXTRA_SCREEN, screen)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(
            application, screen.ordinal, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.Notification.Builder(application, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION") android.app.Notification.Builder(application)
        }
        val notification = builder
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(data[KEY_TITLE].orEmpty())
            .setContentText(data[KEY_BODY].orEmpty())
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        private const val CHANNEL_ID = "com.melvinia.beacon.notifications"
        private const val CHANNEL_NAME = "Help"
        private const val NOTIFICATION_ID = 4017
        private const val KEY_TITLE = "title"
        private const val KEY_BODY = "body"

        /** True when the payload is one of the SDK's (a chat event or a conversation reply). */
        @JvmStatic
        fun a(data: Map<String, String>): Boolean =
            BeaconNotification.isChat(data) || BeaconNotification.isConversation(data)
    }
}
