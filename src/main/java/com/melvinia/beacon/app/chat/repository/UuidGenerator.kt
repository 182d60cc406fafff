/*
 * Supplies chat ids as random version 4 UUID strings for ChatIdGenerator.
 */
package com.melvinia.beacon.app.chat.repository

import java.util.UUID

internal class UuidGenerator : ChatIdGenerator {
    override fun generateId(): String = UUID.randomUUID().toString()
}
