package com.veltavik.data.migrations

import com.veltavik.kit.coroutines.Dispatchers
import com.veltavik.kit.features.Tracker
import com.veltavik.kit.prefs.PreferencesStore
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Executes migration logic provided in [migrations] asynchronously
 * when [track] is called.
 *
 * [flush] is a no-op.
 *
 * A migration preference is generated from the [Migration.id].
 * For every provided migration logic the class checks if it has been
 * executed already by checking this migration preference and only executing
 * the logic if the preference is not set to `true`.
 *
 * All migrations are executed one after another in a single coroutine
 * on the IO dispatcher.
 *
 * After success of [Migration.execute] its preferences will be set to `true`.
 */
class MigrationInitializer(
    private val migrations: Lazy<Set<Migration>>,
    private val preferencesDataSource: PreferencesStore,
    private val scope: CoroutineScope,
    private val dispatcherProvider: Dispatchers
) : Tracker {

    /**
     * Returns at once; the arguments are unused, and callers cannot assume migrations have
     * finished.
     */
    override fun track(hashId: String, extra1: String?, extra2: String?, extra3: String?) {
        scope.launch(dispatcherProvider.io) {
            // Migrations run in the set's iteration order, one after another.
            migrations.get().forEach { migration ->
                val migrationIdentifier = migration.id
                val isMigrated = preferencesDataSource
                    .getBoolean(migrationIdentifier, false)

                if (!isMigrated) {
                    // The flag is set only after execute returns. If execute throws, the coroutine
                    // ends, later migrations are skipped, and all of them are retried next
                    // session.
                    migration.execute()
                    preferencesDataSource
                        .putBoolean(migrationIdentifier, true)
                }
            }
        }
    }

    override fun flush() {
        // pass
    }
}
