package com.melvinia.beacon.internal.data.local.db

import com.melvinia.beacon.app.chat.data.repository.user.UserIds
import com.melvinia.beacon.internal.data.remote.chat.AuthorType
import com.melvinia.beacon.internal.data.remote.chat.UserApi

/**
 * The users that exist without the API: the customer before a chat is cached, and the system
 * author of line items and help-bot messages.
 */
internal object DefaultUsers {
    val PLACEHOLDER_CUSTOMER_API = UserApi(id = null, type = AuthorType.customer)

    val PLACEHOLDER_CUSTOMER_DB = UserDB(
        id = UserIds.PLACEHOLDER_CUSTOMER_ID,
        type = AuthorType.customer,
        displayName = null,
        initials = null,
        photo = null
    )

    val SYSTEM_AUTHOR_API = UserApi(id = null, type = AuthorType.agent)
}
