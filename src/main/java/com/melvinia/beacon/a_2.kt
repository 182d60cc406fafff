package com.melvinia.beacon

import android.app.Application
import android.content.Context
import com.melvinia.beacon.chat.usecase.RemoveChatDataUseCase
import com.melvinia.beacon.datastore.PrefsDataStore
import com.melvinia.beacon.internal.di.startBeacon
import com.melvinia.beacon.internal.presentation.common.BeaconKoin
import com.melvinia.beacon.model.PreFilledForm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The SDK's public facade (shrunk name kept): set up a beacon with [b_2], identify the customer,
 * keep attributes, the push token and the prefilled contact form. State lives in PrefsDataStore.
 */
object a_2 {

    private const val PREFS_NAME = "com.melvinia.beacon.prefs"

    private var store: PrefsDataStore? = null

    internal val dataStore: PrefsDataStore
        get() = store ?: throw SDKInitException("The beacon is not set up: build it with b_2() first")

    /** A builder for the beacon's set-up. */
    @JvmStatic
    fun b_2(): Builder = Builder()

    /** The beacon id set up, empty when none. */
    @JvmStatic
    fun g(): String = store?.getBeaconId().orEmpty()

    /** Drops the stored configuration and user, so the next set-up starts clean. */
    @JvmStatic
    fun h() {
        store?.clear()
    }

    /** Identifies the customer by email and name. */
    @JvmStatic
    fun j(email: String, name: String) {
        dataStore.login(email, name)
    }

    /** Adds (or replaces) one user attribute. */
    @JvmStatic
    fun d(key: String, value: String) {
        dataStore.setUserAttributes(dataStore.getUserAttributes() + (key to value))
    }

    /** Clears the prefilled contact form, so the beacon opens without an old one. */
    @JvmStatic
    fun n() {
        dataStore.clearPrefillForm()
    }

    /** Sets the form the contact form opens with. */
    @JvmStatic
    fun e(form: PreFilledForm) {
        dataStore.setPrefillForm(form)
    }

    /** The identified customer's name, null when none. */
    @JvmStatic
    fun i(): String? = dataStore.getName()

    /** Keeps the push token; it is registered with the server again. */
    @JvmStatic
    fun o(token: String) {
        dataStore.setPushToken(token)
        dataStore.setPushTokenRegistered(false)
    }

    /**
     * Logs the customer out: user, session and push token are cleared, the configuration stays;
     * the chat's local data (its database, state and attachments) is removed in the background.
     */
    @JvmStatic
    fun l() {
        store?.reset()
        if (BeaconKoin.isStarted) {
            @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
            GlobalScope.launch(Dispatchers.IO) {
                // Logging out never fails on the chat's clean-up: a failure is only logged
                runCatching { BeaconKoin.koin.get<RemoveChatDataUseCase>()() }
                    .onFailure { timber.log.Timber.w(it, "The chat's data could not be removed") }
            }
        }
    }

    class Builder {
        private var beaconId: String = ""
        private var application: Application? = null
        private var logsEnabled: Boolean = false

        /** The beacon id. */
        fun d(id: String): Builder = apply { beaconId = id }

        /** The application the beacon runs in. */
        fun e(app: Application): Builder = apply { application = app }

        /** Turns the SDK's logs on or off. */
        fun f(enabled: Boolean): Builder = apply { logsEnabled = enabled }

        /** Sets the beacon up. */
        fun c() {
            val app = application ?: throw SDKInitException("The beacon needs the application")
            if (beaconId.isBlank()) throw SDKInitException("The beacon needs a beacon id")
            val dataStore = store ?: PrefsDataStore(app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))
            dataStore.setBeaconId(beaconId)
            dataStore.setLogsEnabled(logsEnabled)
            store = dataStore
            startBeacon(app, dataStore)
        }
    }
}
