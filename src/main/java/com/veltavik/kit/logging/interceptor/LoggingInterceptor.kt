/*
 * OkHttp interceptor that logs each request's URL, method and body before sending it, then logs
 * the method and response body after it returns.
 */
package com.veltavik.kit.logging.interceptor

import com.veltavik.kit.extensions.cloneString
import com.veltavik.kit.logging.LogDispatcher
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset

class LoggingInterceptor(
   private val logger: LogDispatcher
) : Interceptor {
   @Throws(IOException::class)
   override fun intercept(chain: Interceptor.Chain): Response {
      val request = chain.request()
      val body = Buffer()
      // A request without a body leaves the buffer empty, so an empty string is logged.
      request.body?.writeTo(body)
      // The body is decoded with the platform default charset, whatever the request declares.
      val requestString = body.readString(Charset.defaultCharset())
      logger.log("Request ${request.url} ${request.method} $requestString")
      val response = chain.proceed(chain.request())
      logger.log("Response ${request.method} ${response.body?.cloneString()}")
      return response
   }
}
