package com.melvinia.beacon.internal.presentation.mvi.legacy

/** The older name of a view's action. */
internal typealias Action = BeaconAction
