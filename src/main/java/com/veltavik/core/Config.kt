/*
 * Holds app-wide constants: timeouts, help and signup links, notification channel ids and
 * cancellation offer SKUs.
 */
package com.veltavik.core

import android.net.Uri
import androidx.core.net.toUri
import org.threeten.bp.Duration

object Config {

    val defaultTimeout: Duration = Duration.ofHours(8L)
    val retryDelay: Duration = Duration.ofDays(1L)
    /**
     * The largest integer a double, and so a JavaScript number, holds exactly: 2^53 - 1.
     */
    val maxSafeInteger = 9007199254740991L

    val teamUrl = "https://vendor.example/team".toUri()
    val stopSettingsHelpUrl = "https://help.vendor.example/article/28-understanding-stop-settings".toUri()
    val signupUrl = "https://team.vendor.example/signup".toUri()
    @JvmField
    val spreadsheetHelpUrl = "https://help.vendor.example/article/34-importing-spreadsheets".toUri()
    val playStoreUrl: Uri = "https://play.google.com/store/search?q=truck%20navigation".toUri()


    object ChannelIds {
        val channelId = "circuit_01"
        val loadingChannelId = "circuit_loading"
    }

    enum class CancellationOffers(val sku: String, val percentOff: Int) {
        MONTHLY_50_PERCENT("unlimited_10_5_offer_rollout_2", 50)
    }

}
