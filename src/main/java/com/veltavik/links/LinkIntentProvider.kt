/*
 * Builds share-sheet chooser intents for plain text. createShareIntent wraps a URI it is given.
 * getShareableRouteIntent first asks the injected LinkProvider for the route's URI, then sends it
 * with the route title as the subject.
 */
package com.veltavik.links

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.veltavik.core.entity.Route

class LinkIntentProvider(
    val application: Application,
    private val linkProvider: LinkProvider
) {
    fun createShareIntent(uri: Uri): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        intent.putExtra(Intent.EXTRA_TEXT, uri.toString())
        return Intent.createChooser(
            intent,
            application.getString(R.string.share_referral_link_title)
        )
    }

    suspend fun getShareableRouteIntent(baseUrl: String, route: Route): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, route.title)
            putExtra(
                Intent.EXTRA_TEXT,
                "${route.title}: ${linkProvider.getRouteUri(baseUrl, route)}"
            )
        }.let { Intent.createChooser(it, application.getString(R.string.share_route_x, route.title)) }
    }
}
