package com.melvinia.beacon.internal.core.api.cookie

/**
 * Keeps the docs session cookies (implemented by SharedPrefsCookieDatastore).
 */
internal interface CookieDatastore {
    val cookieHeader: String

    fun saveSessionId(value: String)

    fun saveVisit(value: String)

    fun hasSession(): Boolean
}
