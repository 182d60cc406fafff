/*
 * Creates two notification channels at startup. The first is a high-importance main channel named
 * after the app, and the second is a low-importance loading channel. Notification channels only
 * exist from Android O, so older versions skip all of this.
 */
package com.veltavik.app.startup

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.veltavik.core.Config
import com.veltavik.kit.features.Initializer
import com.veltavik.team.R

class NotificationChannelInitializer(
    private val notificationManager: NotificationManager,
) : Initializer {
    override fun initialize(application: Application) {
        // NotificationChannel requires API 26, and returning early keeps older devices from
        // reaching it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(
            Config.ChannelIds.channelId,
            application.resources.getString(R.string.app_name),
            NotificationManager.IMPORTANCE_HIGH,
        )
        // Despite its high importance, the main channel may bypass Do Not Disturb yet stays
        // silent, with vibration off and no sound.
        channel.setBypassDnd(true)
        channel.enableVibration(false)
        channel.setSound(null, null)
        notificationManager.createNotificationChannel(channel)

        val loadingChannel = NotificationChannel(
            Config.ChannelIds.loadingChannelId,
            application.resources.getString(R.string.notification_channel_loading_title),
            NotificationManager.IMPORTANCE_LOW,
        )
        // The loading channel keeps its default settings apart from the low importance.
        notificationManager.createNotificationChannel(loadingChannel)
    }
}
