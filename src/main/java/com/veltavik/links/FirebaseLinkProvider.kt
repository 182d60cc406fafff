package com.veltavik.links

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.veltavik.core.DeepLink
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.RouteId
import com.veltavik.kit.extensions.awaitWithBreadcrumb
import com.veltavik.kit.logging.LogDispatcher
import com.google.firebase.k.e_2
import com.google.firebase.k.f_2
import com.google.firebase.k.g_2
import java.util.concurrent.CancellationException

class FirebaseLinkProvider(
	val application: Application,
	private val dynamicLinks: g_2,
	private val logger: LogDispatcher
) : LinkProvider {
	/**
	 * A missing path segment throws here; getLinkDataFromIntent turns that into null.
	 */
	private fun parseDeepLink(uri: Uri): DeepLink? {
		val segments = uri.pathSegments
		return when (segments.getOrNull(0)) {
			"invite" -> {
				DeepLink.TeamInviteToken(segments[1], segments[2])
			}
			"referrals" -> {
				DeepLink.ReferralLink(segments[1])
			}
			"upgrade" -> {
				DeepLink.UpgradeLink(segments[1])
			}
			"open-on-phone" -> {
				when (uri.getQueryParameter("action")) {
					"open_main_screen" -> DeepLink.Dashboard
					"open_upgrade_screen" -> DeepLink.UpgradeLink(null)
					"open_search_new_route" -> DeepLink.Settings
					else -> null
				}
			}
			"routes" -> {
				val userId = segments[1]
				val routeId = segments[2]
				DeepLink.ImportRoute(RouteId.createSharedRoute(userId, routeId))
			}
			else -> null
		}
	}

	override suspend fun getRouteUri(userId: String, route: Route): Uri {
		// Path routes/{userId}/{routeId} must stay in step with the "routes" branch of
		// parseDeepLink.
		val linkUri = Uri.parse("https://app-links.example/routes/").buildUpon()
			.appendPath(userId)
			.appendPath(route.routeId.id)
			.build()

		val analyticsParameters = com.google.firebase.k.c.a().apply {
			d("driver app")
			c("organic")
			b("route sharing")
		}.a()

		val iosParameters = e_2.a().apply {
			b("route sharing")
		}.a()

		val socialParameters = f_2.a().apply {
			c(application.resources.getString(R.string.share_link_title, route.title))
			b(application.resources.getString(R.string.share_link_description))
		}.a()

		return makeDynamicLink(linkUri, analyticsParameters, iosParameters, socialParameters)
	}

	override suspend fun getLinkDataFromIntent(intent: Intent): DeepLink? {
		try {
			// An intent without data yields null without contacting dynamic links.
			val data = intent.data ?: return null
			// A directly recognised link skips the dynamic-link lookup.
			parseDeepLink(data)?.let { return it }
			val result = dynamicLinks.b(intent).awaitWithBreadcrumb()

			// A null link throws and, like any other failure here, ends as null.
			val link = (result ?: return null).a()!!
			return parseDeepLink(link)
		} catch (e: CancellationException) {
			// Rethrown so coroutine cancellation is not reported as "no link".
			throw e
		} catch (e: Exception) {
			return null
		}
	}

	override suspend fun getLinkUri(userId: String): Uri {
		// Path referrals/{userId} must match the "referrals" branch of parseDeepLink.
		val linkUri = Uri.parse("https://app-links.example/referrals/").buildUpon()
			.appendPath(userId)
			.build()

		val analyticsParameters = com.google.firebase.k.c.a().apply {
			d("driver app")
			c("organic")
			b("driver referrals - 30 days free")
		}.a()

		val iosParameters = e_2.a().apply {
			b("driver referrals - 30 days free")
		}.a()

		val socialParameters = f_2.a().apply {
			c(application.resources.getString(R.string.app_name))
			b(application.resources.getString(R.string.intro_large_title))
		}.a()

		return makeDynamicLink(linkUri, analyticsParameters, iosParameters, socialParameters)
	}

	private suspend fun makeDynamicLink(
		linkUri: Uri,
		analyticsParameters: com.google.firebase.k.c,
		iosParameters: e_2,
		socialParameters: f_2
	): Uri {
		// Any failure, including a null result, falls back to the plain linkUri, so callers still
		// get a usable link.
		try {
			return dynamicLinks.a().apply {
				c("https://dynamic-links.example")
				g(linkUri)
				b(com.google.firebase.k.a.a_2("YOUR_ANDROID_PACKAGE_NAME").a())
				e(com.google.firebase.k.d.a("YOUR_IOS_BUNDLE_ID").apply {
					b("YOUR_IOS_APP_STORE_ID")
				}.a())
				f(iosParameters)
				d(analyticsParameters)
				h(socialParameters)
			}.a().awaitWithBreadcrumb().N0()!!
		} catch (e: CancellationException) {
			// Cancellation propagates instead of producing the fallback link.
			throw e
		} catch (e: Exception) {
			logger.logException(e)
			return linkUri
		}
	}
}
