/*
 * Persists the chat session's id, token, state and end reason as strings in a private
 * SharedPreferences file. Getters read the preferences on each access, so a value written with
 * apply() is seen by the next read in the same process. Enum values are stored by name and read
 * back with valueOf.
 */
package com.melvinia.beacon.app.chat.repository

import android.content.Context
import com.melvinia.beacon.app.model.chat.state.ChatEndReason
import com.melvinia.beacon.app.model.chat.state.ChatState
import com.melvinia.beacon.internal.data.extensions.getStringOrEmpty

internal class SharedPrefsChatDatastore(context: Context) : ChatDatastore {
    companion object {
        private const val PREF_NAME = "com.melvinia.beacon.chat_prefs"
        private const val PREF_KEY_CHAT_ID = "com.melvinia.beacon.CHAT_ID"
        private const val PREF_KEY_CHAT_TOKEN = "com.melvinia.beacon.CHAT_TOKEN"
        private const val PREF_KEY_CHAT_STATE = "com.melvinia.beacon.CHAT_STATE"
        private const val PREF_KEY_FINISHED_REASON = "com.melvinia.beacon.FINISHED_REASON"
    }

    private val prefs = context.getSharedPreferences(
        PREF_NAME,
        Context.MODE_PRIVATE
    )

    /**
     * IDLE's name is the default when nothing is stored; a stored name that matches no ChatState
     * constant makes valueOf throw IllegalArgumentException.
     */
    override val state: ChatState
        get() = ChatState.valueOf(prefs.getStringOrEmpty(PREF_KEY_CHAT_STATE, ChatState.IDLE.name))

    override fun setState(value: ChatState) {
        prefs.edit().putString(PREF_KEY_CHAT_STATE, value.name).apply()
    }

    override val chatId: String
        get() = prefs.getStringOrEmpty(PREF_KEY_CHAT_ID)

    override val chatToken: String
        get() = prefs.getStringOrEmpty(PREF_KEY_CHAT_TOKEN)

    override fun setChatId(value: String) {
        prefs.edit().putString(PREF_KEY_CHAT_ID, value).apply()
    }

    override fun setChatToken(value: String) {
        prefs.edit().putString(PREF_KEY_CHAT_TOKEN, value).apply()
    }

    /**
     * Stored by enum name, like the state.
     */
    override fun setFinishedReason(value: ChatEndReason) {
        prefs.edit().putString(PREF_KEY_FINISHED_REASON, value.name).apply()
    }

    override fun isCurrentChat(aChatId: String): Boolean {
        return chatId == aChatId
    }

    /**
     * commit() writes synchronously, unlike the setters' apply(), and it removes every key, so
     * afterwards state reads as IDLE.
     */
    override fun clear() {
        prefs.edit().clear().commit()
    }
}
