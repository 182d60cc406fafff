package com.melvinia.beacon.internal.presentation.ui.chat.model

import com.melvinia.beacon.app.chat.repository.ChatMapper
import com.melvinia.beacon.internal.data.local.db.ChatEventDao

/** Turns the stored chat events into the rows of the chat list. */
internal object ChatItemMapper {

    /**
     * The rows of [events] in their order; each event is mapped knowing its neighbours, which
     * decide how its rows are grouped.
     */
    fun getChatItems(events: List<ChatEventDao.EventFull>, mapper: ChatMapper): List<ChatItem> =
        events.flatMapIndexed { index, event ->
            mapper.toEventUiItems(
                prevEvent = events.getOrNull(index - 1),
                nextEvent = events.getOrNull(index + 1),
                curEvent = event
            )
        }
}
