package com.melvinia.beacon.internal.presentation.ui.home

/**
 * The beacon's config enables neither messaging nor docs, so the home screen has nothing to show.
 */
internal class HomeInitException : Exception("The beacon has neither messaging nor docs enabled")
