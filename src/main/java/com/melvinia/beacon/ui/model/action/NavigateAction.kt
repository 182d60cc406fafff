package com.melvinia.beacon.ui.model.action

import com.melvinia.beacon.internal.core.model.BeaconScreenSelector
import com.melvinia.beacon.internal.presentation.mvi.legacy.BeaconAction

/** Asks the navigation reducer where the beacon opens. */
internal sealed class NavigateAction : BeaconAction {
    /** Open [selector]'s screen with the beacon signed by [key]. */
    data class Navigate(val selector: BeaconScreenSelector, val key: String) : NavigateAction()
}
