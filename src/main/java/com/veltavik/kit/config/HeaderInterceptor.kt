/*
 * Adds platform, version and product headers to every outgoing request before passing it down the
 * OkHttp chain; header() replaces any existing value with the same name.
 */
package com.veltavik.kit.config

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    private val versionName: String,
    private val buildNumber: Int,
    private val product: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request =
            chain.request().newBuilder()
                .header("Platform", "Android")
                .header("Version", "$versionName ($buildNumber)")
                .header("Product", product)
                .build()

        return chain.proceed(request)
    }
}
