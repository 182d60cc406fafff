package com.melvinia.beacon.message.usecase

import com.melvinia.beacon.internal.domain.usecase.conversation.GetConversationsUseCase
import com.melvinia.beacon.internal.domain.usecase.conversation.Pagination

/** Loads page [page] (from 1) of the customer's conversations. */
internal suspend operator fun GetConversationsUseCase.invoke(page: Int): Pagination = getConversations(page)
