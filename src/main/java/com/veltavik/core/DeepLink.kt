/*
 * Closed set of deep link targets. The objects carry no data, while the data classes carry what
 * their target needs, such as a route id, a team token or an optional SKU.
 */
package com.veltavik.core

import com.veltavik.core.entity.RouteId

sealed class DeepLink {
	object Settings2 : DeepLink()
	data class TeamInviteToken(val teamName: String, val token: String) : DeepLink()
	object Dashboard : DeepLink()
	data class ReferralLink(val userId: String) : DeepLink()
	object Onboarding : DeepLink()
	data class ImportRoute(val routeId: RouteId) : DeepLink()
	object Logout : DeepLink()
	data class UpgradeLink(val sku: String?) : DeepLink()
	data class CreateRoute(val title: String) : DeepLink()
	object OpenDrawer : DeepLink()
	object Impound : DeepLink()
}
