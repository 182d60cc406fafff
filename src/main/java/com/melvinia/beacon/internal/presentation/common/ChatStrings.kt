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

    /** The help bot's line when [agentName] left the chat. */
    fun agentLeft(agentName: String): String = context.getString(R.string.hs_beacon_chat_agent_left, agentName)

    /** The help bot's message when the customer has been inactive. */
    fun customerInactive(): String = context.getString(R.string.hs_beacon_chat_customer_inactive)

    fun sessionStarted(): String = context.getString(R.string.hs_beacon_chat_session_started)
    fun emailRequested(): String = context.getString(R.string.hs_beacon_chat_email_requested)
    fun emailInvalid(): String = context.getString(R.string.hs_beacon_chat_email_invalid)
    fun reconnected(): String = context.getString(R.string.hs_beacon_chat_reconnected)

    /** The label under a customer's attachment that could not be uploaded. */
    fun attachmentStatusText(): String = context.getString(R.string.hs_beacon_chat_attachment_failed)

    /** The label under a customer's message that could not be sent. */
    fun messageStatusText(): String = context.getString(R.string.hs_beacon_chat_message_failed)

    fun tapToRetry(): String = context.getString(R.string.hs_beacon_chat_tap_to_retry)

    fun imageDownloadFailed(): String = context.getString(R.string.hs_beacon_chat_image_download_failed)

    fun downloadingImage(): String = context.getString(R.string.hs_beacon_chat_downloading_image)

    /** The line item saved when the customer ends the chat. */
    fun endChatMessage(): String = context.getString(R.string.hs_beacon_chat_user_ended)

    /** The rating question, naming the agent when there is one. */
    fun ratingTitle(agentName: String?): String =
        if (agentName.isNullOrEmpty()) context.getString(R.string.hs_beacon_chat_rating_title_no_agent)
        else context.getString(R.string.hs_beacon_chat_rating_title, agentName)

    val feedbackHint: String get() = context.getString(R.string.hs_beacon_chat_rating_feedback_hint)
    val noThanksText: String get() = context.getString(R.string.hs_beacon_chat_rating_no_thanks)
    val doneText: String get() = context.getString(R.string.hs_beacon_chat_rating_done)
    val confirmationTitle: String get() = context.getString(R.string.hs_beacon_chat_rating_confirmation_title)
    val confirmationMessage: String get() = context.getString(R.string.hs_beacon_chat_rating_confirmation_message)
    val confirmationButtonText: String get() = context.getString(R.string.hs_beacon_chat_rating_confirmation_button)

    // The sheet offered after a negative article rating
    fun getEscalationTitle(): String = context.getString(R.string.hs_beacon_escalation_title)
    fun getSearchTitle(): String = context.getString(R.string.hs_beacon_escalation_search_title)
    fun getSearchMessage(): String = context.getString(R.string.hs_beacon_escalation_search_message)
    fun getTalkTitle(): String = context.getString(R.string.hs_beacon_escalation_talk_title)
    fun getTalkMessage(): String = context.getString(R.string.hs_beacon_escalation_talk_message)
    fun getFeedbackText(): String = context.getString(R.string.hs_beacon_escalation_feedback)

    /**
     * The text of the string resource named [placeholder], or [placeholder] itself when there is
     * no such resource (it is then already the text).
     */
    fun resolveString(placeholder: String): String {
        val id = context.resources.getIdentifier(placeholder, "string", context.packageName)
        return if (id != 0) context.getString(id) else placeholder
    }
}
