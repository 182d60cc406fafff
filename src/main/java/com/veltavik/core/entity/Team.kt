/*
 * Groups a team's id and name with its subscription, settings and enabled features.
 */
package com.veltavik.core.entity

data class Team(
    val id: String,
    val name: String,
    val subscription: TeamSubscription,
    val settings: Settings,
    val enabledFeatures: EnabledFeatures,
)
