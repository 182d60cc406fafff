package com.melvinia.beacon.app.chat.data.repository.user

import com.melvinia.beacon.internal.data.local.db.UserDB
import com.melvinia.beacon.internal.data.remote.chat.AuthorType
import com.melvinia.beacon.internal.data.remote.chat.UserApi

/**
 * Turns API user ids (strings, possibly absent) into database ids (Long) and back. Users without an
 * id get the reserved ids of the default users: the placeholder customer and the system author.
 */
internal object UserIds {
    const val PLACEHOLDER_CUSTOMER_ID = 0L
    const val SYSTEM_AUTHOR_ID = 1L

    fun apiId(user: UserApi): Long =
        user.id?.toLongOrNull()
            ?: if (user.type == AuthorType.customer) PLACEHOLDER_CUSTOMER_ID else SYSTEM_AUTHOR_ID

    /**
     * Null for the reserved ids, which the API does not know.
     */
    fun dbId(user: UserDB): String? =
        user.id.takeIf { it > SYSTEM_AUTHOR_ID }?.toString()
}
