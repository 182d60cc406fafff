/*
 * Stores the two docs cookies in a private SharedPreferences file and rebuilds a Cookie header
 * from them on demand.
 */
package com.melvinia.beacon.cookies

import android.content.Context
import com.melvinia.beacon.internal.core.api.cookie.CookieDatastore
import com.melvinia.beacon.internal.data.extensions.getStringOrEmpty

internal class SharedPrefsCookieDatastore(context: Context) :
    CookieDatastore {

    companion object {
        private const val PREF_NAME = "com.melvinia.beacon.cookie_prefs"
        private const val PREF_KEY_DOCS_VISIT = "com.melvinia.beacon.DOCS_VISIT"
        private const val PREF_KEY_DOCS_SESSION_ID = "com.melvinia.beacon.DOCS_SESSION_ID"
    }

    private val prefs = context.getSharedPreferences(
        PREF_NAME,
        Context.MODE_PRIVATE
    )

    /**
     * Built fresh on each read, so both names always appear, session id first, even when a value
     * was never saved.
     */
    override val cookieHeader: String
        get() = "beacon_docs_session_id=${sessionId};beacon_docs_visit=${visit}"

    override fun saveSessionId(value: String) {
        prefs.edit().putString(PREF_KEY_DOCS_SESSION_ID, value).apply()
    }

    override fun saveVisit(value: String) {
        prefs.edit().putString(PREF_KEY_DOCS_VISIT, value).apply()
    }

    /**
     * Either cookie on its own counts as a session.
     */
    override fun hasSession(): Boolean {
        return visit.isNotEmpty() || sessionId.isNotEmpty()
    }

    /**
     * Both values are read from the preferences on every access, so they reflect the latest save.
     */
    val sessionId: String
        get() = prefs.getStringOrEmpty(PREF_KEY_DOCS_SESSION_ID)

    val visit: String
        get() = prefs.getStringOrEmpty(PREF_KEY_DOCS_VISIT)
}
