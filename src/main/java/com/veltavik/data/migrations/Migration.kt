/*
 * Describes a one-off data migration, identified by id and run by execute.
 */
package com.veltavik.data.migrations

interface Migration {
    val id: String

    suspend fun execute()
}
