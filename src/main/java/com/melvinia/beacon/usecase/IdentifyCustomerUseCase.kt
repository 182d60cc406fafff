/*
 * Looks up the stored user with the API only for identified visitors with messaging v2 enabled,
 * and returns whether that customer exists.
 */
package com.melvinia.beacon.usecase

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.internal.data.remote.ApiClient

internal class IdentifyCustomerUseCase(
    private val dataStore: BeaconDataStore,
    private val apiClient: ApiClient
) {

    suspend operator fun invoke(): Boolean {
        if (!dataStore.isVisitorIdentified || !dataStore.isMessagingV2Enabled) {
            return false
        }

        val beaconUser = dataStore.getUser()
        return try {
            val customerStatus = apiClient.identifyCustomer(beaconUser)

            // Set true exactly when the customer does not exist.
            dataStore.hasTimedIdentifyCustomerProperties = !customerStatus.customerExists()

            customerStatus.customerExists()
        } catch (ex: RuntimeException) {
            // Only RuntimeExceptions become false here; checked exceptions such as IOException
            // propagate.
            timber.log.Timber.e(ex, "Error updating Identify Customer")
            false
        }
    }
}
