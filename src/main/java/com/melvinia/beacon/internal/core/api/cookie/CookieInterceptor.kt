/*
 * Adds the stored session cookie to each outgoing OkHttp request when the datastore reports a
 * session, and otherwise forwards the request unchanged.
 */
package com.melvinia.beacon.internal.core.api.cookie

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor to add session cookie to outgoing request
 *
 * @param cookieDatastore: storage for the session cookies
 */
internal class CookieInterceptor(
    private val cookieDatastore: CookieDatastore
) : Interceptor {

    private val cookieName = "Cookie"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        return if (cookieDatastore.hasSession()) {
            val requestWithDocsCookies = originalRequest.newBuilder()
            // OkHttp's header() replaces any Cookie header already on the request instead of
            // adding a second one.
            requestWithDocsCookies.header(
                cookieName,
                cookieDatastore.cookieHeader
            )
            chain.proceed(requestWithDocsCookies.build())
        } else
            chain.proceed(originalRequest)
    }
}
