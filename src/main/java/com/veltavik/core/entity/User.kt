package com.veltavik.core.entity

import org.threeten.bp.Instant

/**
 * Represents a user.
 *
 * @property uid The unique identifier of the user.
 * @property name The name of the user.
 * @property email The email address of the user.
 * @property phone The phone number of the user.
 * @property activeTeam The active team membership of the user.
 * @property activeRouteId The ID of the active route for the user.
 * @property firstInstallTime The time when the user first installed the app.
 * @property externalId The external ID of the user.
 */
data class User(
    val uid: String,
    val name: String?,
    val email: String?,
    val phone: String?,
    val imageUrl: String?,
    val activeTeam: TeamMembership?,
    val activeRouteId: RouteId?,
    val subscription: UniversalSubscription?,
    val settings: Settings,
    val firstInstallTime: Instant?,
    val externalId: String?,
)
