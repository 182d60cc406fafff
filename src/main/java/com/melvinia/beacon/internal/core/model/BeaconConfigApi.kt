package com.melvinia.beacon.internal.core.model

import com.melvinia.beacon.model.BeaconConfigOverrides

/**
 * A beacon's configuration as the server sends it and the datastore keeps it.
 */
internal data class BeaconConfigApi(
    val id: String = "",
    val siteId: String = "",
    val productId: String = "",
    val companyName: String = "",
    val docsEnabled: Boolean = false,
    val messagingEnabled: Boolean = false,
    val messaging: MessagingConfigApi = MessagingConfigApi(),
    val display: DisplayConfigApi = DisplayConfigApi()
) {
    /**
     * The config with the app's overrides applied; an override left null keeps the server's value.
     */
    fun withOverrides(overrides: BeaconConfigOverrides): BeaconConfigApi =
        copy(messagingEnabled = overrides.messagingEnabled ?: messagingEnabled)

    /** Whether customers may attach files (the contact form's setting, which the chat follows). */
    val allowAttachments: Boolean
        get() = messaging.contactForm.allowAttachments
}

internal data class MessagingConfigApi(
    val authType: BeaconAuthType = BeaconAuthType.anonymous,
    val contactForm: ContactFormConfigApi = ContactFormConfigApi(),
    val chat: ChatConfigApi = ChatConfigApi()
) {
    val chatEnabled: Boolean
        get() = chat.enabled
}

internal data class ContactFormConfigApi(
    val customFieldsEnabled: Boolean = false,
    val showName: Boolean = false,
    val showSubject: Boolean = false,
    val allowAttachments: Boolean = false
)

internal data class ChatConfigApi(
    val enabled: Boolean = false,
    val ratingsEnabled: Boolean = false, val emailTranscriptEnabled: Boolean = false
)

/** How the customer is identified to the beacon. */
internal enum class BeaconAuthType { anonymous, basic, secure }

/** The config kept when none was loaded, or when the beacon id changed. */
internal val invalidBeacon: BeaconConfigApi = BeaconConfigApi()

/** How the beacon lays out its home screen. */
internal data class DisplayConfigApi(
    val focusMode: com.melvinia.beacon.model.FocusMode = com.melvinia.beacon.model.FocusMode.NEUTRAL
)
