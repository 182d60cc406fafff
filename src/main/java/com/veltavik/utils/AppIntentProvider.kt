/*
 * Builds Intents and PendingIntents for the navigation service, main activity, delivery screen and
 * URI viewing, and turns incoming intents back into deep links. The "finishRoute" extra set by
 * createFinishRouteIntent is what getAction looks for first. Each PendingIntent factory uses its
 * own request code. Because PendingIntent identity ignores extras, calls with the same code and
 * target share one instance, and FLAG_UPDATE_CURRENT replaces its extras with the latest ones.
 */
package com.veltavik.utils

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import com.veltavik.NavGraphDirections
import com.veltavik.analytics.tracking.TrackedViaType
import com.veltavik.background.navigation.NavigationService
import com.veltavik.core.DeepLink
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopId
import com.veltavik.links.LinkProvider
import com.veltavik.ui.MainActivity
import com.veltavik.ui.delivery.DeliveryArgs
import com.veltavik.ui.delivery.background.DeliveryTransparentActivity
import com.veltavik.ui.intent.IntentHandlerActivity

class AppIntentProvider(
    private val application: Application,
    private val linkProvider: LinkProvider
) {

    suspend fun getAction(intent: Intent): DeepLink? {
        // This is checked before the link provider, so a finish-route intent always yields
        // Onboarding whatever else it carries.
        if (intent.getBooleanExtra("finishRoute", false)) {
            return DeepLink.Onboarding
        }
        return linkProvider.shareIntent(intent)
    }

    fun createCloseNavigationPendingIntent() =
        PendingIntent.getService(
            application,
            100,
            Intent(application, NavigationService::class.java).putExtra("close", true),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

    fun createFinishRouteIntent(): Intent = Intent(application, IntentHandlerActivity::class.java)
        .putExtra("finishRoute", true)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

    /**
     * Each via type gets its own request code, so ordinal 2 gives 1102. Different via types don't
     * share a PendingIntent, but a later call with the same via type overwrites the stored stop
     * id.
     */
    fun createMarkAsDonePendingIntent(markAsDoneId: StopId, viaType: TrackedViaType) =
        PendingIntent.getService(
            application,
            1100 + viaType.ordinal,
            Intent(application, NavigationService::class.java)
                .putExtra("markAsDone", markAsDoneId)
                .putExtra("via", viaType),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

    fun createMainActivityPendingIntent(): PendingIntent = PendingIntent.getActivity(
        application,
        5,
        Intent(application, MainActivity::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT
    )

    /**
     * The fixed code 6 doesn't merge different URIs, because the data URI is part of intent
     * identity.
     */
    fun createViewUriPendingIntent(uri: Uri): PendingIntent {
        val intent = Intent(Intent.ACTION_VIEW, uri)

        return PendingIntent.getActivity(
            application,
            6,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * NEW_TASK is needed when starting from the application context, and CLEAR_TASK discards the
     * existing task first.
     */
    fun createDeliveryPendingIntent(args: DeliveryArgs): PendingIntent {
        val intent = Intent(application, DeliveryTransparentActivity::class.java)
            .putExtras(NavGraphDirections.deliveryAction(args).arguments)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .setAction(args.toString())

        return PendingIntent.getActivity(application, 10, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    fun createMainIntent(): Intent = Intent(application, MainActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

    /**
     * With no stop, the "forceStop" extra is still added but holds null.
     */
    fun createForceStopIntent(stop: Stop? = null): Intent =
        Intent(application, NavigationService::class.java)
            .putExtra("forceStop", stop?.id)

}
