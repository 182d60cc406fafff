package com.melvinia.beacon.internal.presentation.mvi.legacy

/**
 * A one-shot event a reducer sends to its view (navigation, toasts, ...).
 */
internal interface ViewEvent
