package com.veltavik.ui.home.routes

/**
 * Carries the account (email, else phone) that has no team.
 */
data class ShowNoTeam(val teamName: String) : RoutesAction()
