/*
 * Fans messages and exceptions out to every registered LogListener. Stored logs are read only from
 * the FileLogger passed in separately.
 */
package com.veltavik.kit.logging

import com.veltavik.kit.extensions.cloneString
import com.veltavik.kit.client.settings.FileLogger
import retrofit2.HttpException
import java.util.concurrent.CancellationException

class LogDispatcher(private val internalLogger: FileLogger, private val loggers: Set<@JvmSuppressWildcards LogListener>) {
   fun logException(e: Throwable) {
      // Cancellations are dropped before any listener sees them.
      if (e is CancellationException) return

      if (e is HttpException) {
         val errorMessage = e.response()?.errorBody()?.cloneString()
         // initCause can be set only once, so the error body is attached only when no cause
         // exists.
         if (errorMessage != null && e.cause == null) {
            e.initCause(Exception(errorMessage))
         }
      }
      loggers.forEach {
         it.logException(e)
      }
   }

   fun getLogs(): List<String> {
      return internalLogger.getEntries()
   }

   fun log(message: String) {
      loggers.forEach {
         it.log(message)
      }
   }
}
