/*
 * Offers a shared empty set of migrations through its companion object.
 */
package com.veltavik.data.migrations

abstract class Migrations {

    companion object {
        fun emptyMigrations(): Set<Migration> = emptySet()
    }
}
