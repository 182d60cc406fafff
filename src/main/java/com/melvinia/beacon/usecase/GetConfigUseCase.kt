package com.melvinia.beacon.usecase

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.app.model.source.ChatEnvelopeSource
import com.melvinia.beacon.internal.core.model.BeaconConfigApi
import com.melvinia.beacon.internal.core.model.invalidBeacon
import com.melvinia.beacon.internal.domain.repository.ConversationRepository

/**
 * Loads the beacon's config. REMOTE (the default) always asks the server and stores the answer;
 * CACHE uses the stored config when there is a valid one for the current beacon, else asks the
 * server. Failures come back as [ConfigResult.ConfigFailure], never thrown.
 */
internal class GetConfigUseCase(
    private val dataStore: BeaconDataStore,
    private val repository: ConversationRepository
) {

    suspend operator fun invoke(source: ChatEnvelopeSource = ChatEnvelopeSource.REMOTE): ConfigResult {
        val beaconId = dataStore.getBeaconId()
        if (beaconId.isBlank()) {
            return ConfigResult.ConfigFailure(IllegalStateException("No beacon id is set"))
        }
        if (source == ChatEnvelopeSource.CACHE) {
            val cached = dataStore.getConfig()
            if (cached.id == beaconId && cached != invalidBeacon) {
                return ConfigResult.ConfigSuccess(cached)
            }
        }
        return try {
            val config = repository.getConfig(beaconId)
            dataStore.setConfig(if (config.id.isBlank()) config.copy(id = beaconId) else config)
            // Read back so the app's overrides apply, as for a cached config.
            ConfigResult.ConfigSuccess(dataStore.getConfig())
        } catch (e: Exception) {
            ConfigResult.ConfigFailure(e)
        }
    }

    sealed class ConfigResult {
        data class ConfigSuccess(val config: BeaconConfigApi) : ConfigResult()

        data class ConfigFailure(val value: Throwable) : ConfigResult() {
            val exception: Throwable
                get() = value
            val error: Throwable
                get() = value
        }
    }
}
