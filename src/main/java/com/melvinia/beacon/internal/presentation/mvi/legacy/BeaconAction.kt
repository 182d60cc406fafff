package com.melvinia.beacon.internal.presentation.mvi.legacy

/**
 * An action the view sends to its reducer.
 */
interface BeaconAction
