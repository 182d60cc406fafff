package com.melvinia.beacon.internal.presentation.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/** Opens links that lead out of the beacon in the device's browser (or the app handling them). */
internal class ExternalLinkHandler(private val context: Context) {

    /** Opens [url]; a link no app can open is logged and dropped. */
    fun open(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No app can open $url")
        }
    }
}
