/*
 * Reads the text typed into a notification's direct reply, and reads string extras with an
 * empty-string fallback.
 */
package com.melvinia.beacon.internal.presentation.extensions.view

import android.content.Intent
import androidx.core.app.RemoteInput

/**
 * Returns null when the intent holds no RemoteInput results or has no entry for extraKey.
 */
internal fun Intent.getDirectReplyMessage(extraKey: String): CharSequence? {
    val replyInputBundle = RemoteInput.getResultsFromIntent(this)
    return replyInputBundle?.getCharSequence(extraKey)
}

internal fun Intent.getStringExtraOrEmpty(extraKey: String): String = getStringExtra(extraKey) ?: ""
