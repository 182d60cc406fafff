package com.melvinia.beacon.feature.conversations.action.login

import com.melvinia.beacon.internal.presentation.mvi.legacy.BeaconAction

/** The customer gave [email] to see their previous messages. */
internal data class SetLoginAction(val email: String) : BeaconAction
