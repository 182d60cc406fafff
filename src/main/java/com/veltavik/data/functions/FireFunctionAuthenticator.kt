package com.veltavik.data.functions

import android.util.Log
import com.veltavik.kit.GlobalFlag
import com.veltavik.kit.extensions.awaitWithBreadcrumb
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Intercepts a call to a cloud function and supplies an auth token.
 *
 * If there is a user logged in, their auth token is supplied. Otherwise a null token is supplied.
 *
 * @property auth Current firebase auth instance
 */
class FireFunctionAuthenticator(
    private val auth: FirebaseAuth
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (GlobalFlag.isEnabled) {
            Log.e("Circuit", "Getting access token ${chain.request().url}")
        }

        // Failing to fetch the token is not fatal, the request is sent with a null token
        val tokenResult = runBlocking {
            try {
                // Passing true forces a token refresh on every request. runBlocking holds the
                // OkHttp thread until the refresh finishes or fails.
                auth.getAccessToken(true).awaitWithBreadcrumb()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        if (GlobalFlag.isEnabled) {
            Log.e("Circuit", "Sending function ${chain.request().url}")
        }
        // The header is always added. With no token, the value ends in "null" rather than the
        // header being left off.
        val request = chain.request().newBuilder()
            .addHeader("Authorization", "Bearer ${tokenResult?.token}")
            .build()

        // Logs only whether the token is present, never its value.
        if (GlobalFlag.isEnabled) {
            Log.e("Circuit", "Cancel Bearer ${if (tokenResult?.token == null) "missing" else "set"}")
        }
        return chain.proceed(request)
    }
}
