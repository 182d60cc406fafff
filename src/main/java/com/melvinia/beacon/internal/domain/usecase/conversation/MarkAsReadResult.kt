/*
 * Outcome of marking a thread read: success, or the caught error.
 */
package com.melvinia.beacon.internal.domain.usecase.conversation

internal sealed class MarkAsReadResult {
    object Success : MarkAsReadResult()
    data class Error(val throwable: Throwable) : MarkAsReadResult()
}
