/*
 * Builds shareable short links for routes and referrals and turns incoming intents back into
 * DeepLink values. getRouteUri and getLinkUri each build a path-based link along with analytics,
 * iOS and social-preview parameters. They hand these to makeDynamicLink, which asks the
 * dynamic-links service for a short link and falls back to the long link on failure. shareIntent
 * first parses the intent's own URI and only resolves it through the service when that gives
 * nothing. The path layouts written by the builders match the cases parseDeepLink reads back.
 */
package com.veltavik.links

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.veltavik.core.DeepLink
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.RouteId
import com.veltavik.kit.extensions.awaitWithBreadcrumb
import com.veltavik.kit.logging.LogDispatcher
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import java.util.concurrent.CancellationException

class FirebaseLinkProvider(
	val application: Application,
	private val dynamicLinks: FirebaseDynamicLinks,
	private val logger: LogDispatcher
) : LinkProvider {
	/**
	 * Maps the first path segment to a DeepLink. Indexed segments past the first throw
	 * IndexOutOfBoundsException when absent, which shareIntent turns into null. Example: the path
	 * routes/u1/r9 yields ImportRoute for user u1 and route r9.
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
				// Only this case reads the query string; an unknown or missing action yields null.
				when (uri.getQueryParameter("action")) {
					"open_main_screen" -> DeepLink.Dashboard
					"open_upgrade_screen" -> DeepLink.UpgradeLink(null)
					"open_search_new_route" -> DeepLink.Settings2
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
		// The path is routes/<userId>/<route id>, the layout that the "routes" case in
		// parseDeepLink reads back.
		val linkUri = Uri.parse("https://app-links.example/routes/").buildUpon()
			.appendPath(userId)
			.appendPath(route.id.id)
			.build()

		val analyticsParameters = DynamicLink.GoogleAnalyticsParameters.Builder().apply {
			setSource("driver app")
			setMedium("organic")
			setCampaign("route sharing")
		}.build()

		val iosParameters = DynamicLink.ItunesConnectAnalyticsParameters.Builder().apply {
			setCampaignToken("route sharing")
		}.build()

		val socialParameters = DynamicLink.SocialMetaTagParameters.Builder().apply {
			// The route title is formatted into the share title shown on the link preview.
			setTitle(application.resources.getString(R.string.share_link_title, route.title))
			setDescription(application.resources.getString(R.string.share_link_description))
		}.build()

		return makeDynamicLink(linkUri, analyticsParameters, iosParameters, socialParameters)
	}

	override suspend fun shareIntent(intent: Intent): DeepLink? {
		try {
			val data = intent.data ?: return null
			// A URI that already parses is returned at once, without asking the service.
			parseDeepLink(data)?.let { return it }
			// Suspends until the service resolves the intent; a null result means no dynamic link
			// was found.
			val result = dynamicLinks.getDynamicLink(intent).awaitWithBreadcrumb()

			// A result that carries no link throws here, and the catch below turns that into null.
			val link = (result ?: return null).link!!
			return parseDeepLink(link)
		} catch (e: CancellationException) {
			throw e
		} catch (e: Exception) {
			// Any other failure, malformed paths included, is reported as no deep link and is not
			// logged.
			return null
		}
	}

	override suspend fun getLinkUri(userId: String): Uri {
		// The path is referrals/<userId>, which parseDeepLink reads back as ReferralLink(userId).
		val linkUri = Uri.parse("https://app-links.example/referrals/").buildUpon()
			.appendPath(userId)
			.build()

		val analyticsParameters = DynamicLink.GoogleAnalyticsParameters.Builder().apply {
			setSource("driver app")
			setMedium("organic")
			setCampaign("driver referrals - 30 days free")
		}.build()

		val iosParameters = DynamicLink.ItunesConnectAnalyticsParameters.Builder().apply {
			setCampaignToken("driver referrals - 30 days free")
		}.build()

		val socialParameters = DynamicLink.SocialMetaTagParameters.Builder().apply {
			setTitle(application.resources.getString(R.string.app_name))
			setDescription(application.resources.getString(R.string.intro_large_title))
		}.build()

		return makeDynamicLink(linkUri, analyticsParameters, iosParameters, socialParameters)
	}

	private suspend fun makeDynamicLink(
		linkUri: Uri,
		analyticsParameters: DynamicLink.GoogleAnalyticsParameters,
		iosParameters: DynamicLink.ItunesConnectAnalyticsParameters,
		socialParameters: DynamicLink.SocialMetaTagParameters
	): Uri {
		try {
			// The builder collects the prefix, the target link and the per-platform parameters;
			// buildShortDynamicLink then asks the service to shorten them.
			return dynamicLinks.createDynamicLink().apply {
				setDomainUriPrefix("https://dynamic-links.example")
				setLink(linkUri)
				setAndroidParameters(DynamicLink.AndroidParameters.Builder("YOUR_ANDROID_PACKAGE_NAME").build())
				setIosParameters(DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID").apply {
					setAppStoreId("YOUR_IOS_APP_STORE_ID")
				}.build())
				setItunesConnectAnalyticsParameters(iosParameters)
				setGoogleAnalyticsParameters(analyticsParameters)
				setSocialMetaTagParameters(socialParameters)
			}.buildShortDynamicLink().awaitWithBreadcrumb().shortLink!!
		} catch (e: CancellationException) {
			throw e
		} catch (e: Exception) {
			// On service failure the exception is logged and the unshortened link is returned, so
			// sharing still gets a usable Uri.
			logger.logException(e)
			return linkUri
		}
	}
}
