package com.melvinia.beacon.internal.presentation.common

import android.content.Context
import com.melvinia.beacon.ui.R

/**
 * The texts the chat writes into the conversation itself (line items, help bot messages).
 */
internal class ChatStrings(private val context: Context) {

    /** The line item shown when [agentName] takes the chat. */
    fun agentAssigned(agentName: String): String =
        context.getString(R.string.hs_beacon_chat_agent_assigned, agentName)

    /** The name shown for an agent without a display name. */
    fun defaultAgentName(): String = context.getString(R.string.hs_beacon_chat_default_agent_name)

    /** The help bot's message when the chat could not reach the server. */
    fun generalError(): String = context.getString(R.string.hs_beacon_chat_general_error)
}
