/*
 * A membership's id, whether its trial has expired, and its assigned roles.
 */
package com.veltavik.core.entity

data class TeamMembership(
    val id: String,
    val trialExpired: Boolean,
    val roles: List<Role>,
)
