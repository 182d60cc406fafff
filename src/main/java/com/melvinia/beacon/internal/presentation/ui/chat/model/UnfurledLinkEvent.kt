package com.melvinia.beacon.internal.presentation.ui.chat.model

/** A link preview row (title and description of the linked page). */
internal typealias UnfurledLinkEvent = LinkEvent
