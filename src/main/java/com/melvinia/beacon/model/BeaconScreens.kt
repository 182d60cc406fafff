package com.melvinia.beacon.model

/**
 * The screen the beacon opens on.
 */
enum class BeaconScreens {
    DEFAULT,
    ARTICLE_SCREEN,
    CONTACT_FORM_SCREEN,
    PREVIOUS_MESSAGES,
    CHAT
}
