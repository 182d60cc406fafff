/*
 * Holds the screen's loading flag, which is readable only through isLoading.
 */
package com.veltavik.ui.billing.cancel

data class CancelSubscriptionViewState(
    private val loading: Boolean = false,
) {
    val isLoading get() = loading
}
