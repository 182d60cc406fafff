/*
 * Builds the create-conversation body from the form, falling back to the stored customer details,
 * and sends it through ConversationRepository. The tracker flush and the data store flag run only
 * after the conversation exists. The push step comes after both, so its failure cannot undo them.
 * The result carries the new conversation id.
 */
package com.melvinia.beacon.internal.domain.usecase.conversation

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.core.notifications.push.PushSubscriptionDelegate
import com.melvinia.beacon.core.tracking.events.EventTracker
import com.melvinia.beacon.internal.data.remote.CreateConversationBodyApi
import com.melvinia.beacon.internal.domain.model.TimelineEvent
import com.melvinia.beacon.internal.domain.repository.ConversationRepository
import com.melvinia.beacon.internal.presentation.mvi.legacy.ReplyResult
import com.melvinia.beacon.internal.presentation.ui.message.model.MessageFormData
import com.melvinia.beacon.internal.presentation.ui.message.state.SendSuccess
import com.melvinia.beacon.usecase.IdentifyCustomerUseCase

/**
 * Sends the contact form as a new conversation (with the customer's timeline), then remembers
 * that the customer has conversations and subscribes an identified customer to its replies.
 * Failures are thrown.
 */
internal class CreateConversationUseCase(
    private val dataStore: BeaconDataStore,
    private val repository: ConversationRepository,
    private val tracker: EventTracker,
    private val identifyCustomerUseCase: IdentifyCustomerUseCase,
    private val pushSubscriptionDelegate: PushSubscriptionDelegate
) {

    suspend operator fun invoke(formData: MessageFormData): ReplyResult {
        val values = formData.formValues
        // A blank form email falls back to the stored one, and null is sent when both are blank.
        // For example, form email " " and stored "a@b" send "a@b". Name works the same way, and
        // custom fields with blank values are dropped.
        val body = CreateConversationBodyApi(
            email = values.email.ifBlank { dataStore.getEmail() }.ifBlank { null },
            name = values.name.ifBlank { dataStore.getName().orEmpty() }.ifBlank { null },
            subject = values.subject,
            text = values.message,
            customFields = values.customFields.values.filter { it.value.isNotBlank() },
            attachments = values.attachments,
            timeline = TimelineEvent.convertTimelineEventListForApi(tracker.getEvents())
        )
        // If this throws, nothing below runs. The events are not flushed and the flag stays
        // unchanged.
        val created = repository.createConversation(body)
        // This runs only after the events were read into the body's timeline.
        tracker.flush()
        dataStore.hasPreviousConversations = true

        // A push subscription failure does not undo the sent message.
        try {
            // Only a customer that the identify use case reports as identified is subscribed.
            if (identifyCustomerUseCase()) {
                pushSubscriptionDelegate.subscribe(created.id)
            }
        } catch (e: Exception) {
            timber.log.Timber.w(e, "Subscribing to conversation %s failed", created.id)
        }
        return SendSuccess(created.id)
    }
}
