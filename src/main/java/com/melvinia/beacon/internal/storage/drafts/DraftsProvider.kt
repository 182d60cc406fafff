package com.melvinia.beacon.internal.storage.drafts

import android.content.SharedPreferences

/**
 * Keeps the unsent reply typed for each conversation, in SharedPreferences.
 */
internal class DraftsProvider(private val prefs: SharedPreferences) {

    fun getDraft(conversationId: String): String = prefs.getString(key(conversationId), "") ?: ""

    fun saveDraft(conversationId: String, text: String) {
        prefs.edit().putString(key(conversationId), text).apply()
    }

    fun clearDraft(conversationId: String) {
        prefs.edit().remove(key(conversationId)).apply()
    }

    private fun key(conversationId: String) = "$KEY_PREFIX$conversationId"

    private companion object {
        const val KEY_PREFIX = "com.melvinia.beacon.REPLY_DRAFT_"
    }
}
