/*
 * Declares suspending link operations: building a URI for a route or a base URL, and reading an
 * intent into a nullable DeepLink.
 */
package com.veltavik.links

import android.content.Intent
import android.net.Uri
import com.veltavik.core.DeepLink
import com.veltavik.core.entity.Route

interface LinkProvider {
    suspend fun getRouteUri(baseUrl: String, route: Route): Uri
    suspend fun getLinkUri(baseUrl: String): Uri
    suspend fun shareIntent(intent: Intent): DeepLink?
}
