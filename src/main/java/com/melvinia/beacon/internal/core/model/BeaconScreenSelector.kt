package com.melvinia.beacon.internal.core.model

import com.melvinia.beacon.model.BeaconScreens

/**
 * The screen the app asked the beacon to open on, with its arguments (for ARTICLE_SCREEN the first
 * argument is the article id).
 */
internal data class BeaconScreenSelector(
    val screen: BeaconScreens,
    val args: List<String> = emptyList()
)
