/*
 * Groups static helpers that fetch Android system services from an Application, and builds an
 * OkHttp client. The client logs each request URL through the given LogDispatcher. When
 * GlobalFlag.isEnabled is true, it also adds network interceptors that log full request and
 * response bodies. The nested interceptors are private, so callers reach them only through
 * createHttpClient.
 */
package com.veltavik.kit.system

import android.app.Application
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.veltavik.kit.GlobalFlag
import com.veltavik.kit.logging.LogDispatcher
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer

abstract class SystemServices {
    companion object {
        /**
         * Each getter casts the result of getSystemService to the expected manager type.
         */
        fun getWindowManager(application: Application) =
            application.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        fun getPackageManager(application: Application): PackageManager = application.packageManager

        fun getClipboardManager(application: Application) =
            application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        fun getConnectivityManager(application: Application) =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        fun getLocationManager(application: Application) =
            application.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        fun getNotificationManager(application: Application) =
            application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        /**
         * Returns the app-wide default preferences file rather than a named one.
         */
        fun getSharedPreferences(application: Application): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(application)

        /**
         * This lifecycle belongs to the whole process, not to a single activity, so observers see
         * the app move between foreground and background.
         */
        fun getLifecycle(): Lifecycle = ProcessLifecycleOwner.get().lifecycle

        /**
         * Application interceptors run once per call, around redirects and retries, while network
         * interceptors run for each actual network request. RequestLogger is an application
         * interceptor, and when the flag is set BodyLogger precedes HttpLoggingInterceptor in the
         * network chain.
         */
        fun createHttpClient(logger: LogDispatcher): OkHttpClient {
            val builder = OkHttpClient.Builder()
                .proxy(null)
                .connectTimeout(10, TimeUnit.SECONDS)
                // Restrict the client to HTTP/1.1.
                .protocols(listOf(Protocol.HTTP_1_1))
                .addInterceptor(RequestLogger(logger))

            if (GlobalFlag.isEnabled) {
                builder.addNetworkInterceptor(BodyLogger(logger))
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                builder.addNetworkInterceptor(interceptor)
            }

            return builder.build()
        }

        private class RequestLogger(
            private val logger: LogDispatcher,
        ) : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                logger.log("Intercept ${chain.request().url}")
                return chain.proceed(chain.request())
            }
        }

        private class BodyLogger(
            private val logger: LogDispatcher,
        ) : Interceptor {
            @Suppress("CheckResult")
            override fun intercept(chain: Interceptor.Chain): Response {
                // The request body is written into a temporary buffer only to read it back as
                // text; a request without a body logs nothing after the URL.
                val request = Buffer()
                chain.request().body?.writeTo(request)
                // Decoding uses the platform default charset whatever content type the body
                // declares.
                val body = request.readString(Charset.defaultCharset())
                logger.log("Request ${chain.request().url} $body")
                val response = chain.proceed(chain.request())
                val source = response.body?.source()
                // Buffer the whole response and log a copy so the body stays readable downstream.
                source?.request(Long.MAX_VALUE)
                source?.buffer?.clone()?.let {
                    logger.log("Response ${it.readString(Charset.defaultCharset())}")
                }
                return response
            }
        }
    }
}
