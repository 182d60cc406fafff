/*
 * Pulls the docs session-id and visit cookies out of a response's Set-Cookie headers and saves
 * them to CookieDatastore.
 */
package com.melvinia.beacon.cookies

import com.melvinia.beacon.internal.core.api.cookie.CookieDatastore
import okhttp3.Response

internal class CookieHeaderHandler(private val cookieDatastore: CookieDatastore) {
    fun saveSessionCookies(response: Response) {
        val sessionCookies = response.headers("Set-Cookie")

        sessionCookies.forEach {
            // Only the name=value part before the first ';' is kept, which drops attributes such
            // as Path.
            val cookieString = it.split(";")[0]
            // With limit 2, "beacon_docs_visit=a=b" gives the key beacon_docs_visit and the value
            // "a=b".
            val pairs = cookieString.split("=", limit = 2)
            val key = pairs[0]
            // A header with no '=' is skipped.
            val value = pairs.getOrNull(1) ?: return@forEach

            if (key == "beacon_docs_session_id") {
                cookieDatastore.saveSessionId(value)
            }
            if (key == "beacon_docs_visit") {
                cookieDatastore.saveVisit(value)
            }
        }
    }
}
