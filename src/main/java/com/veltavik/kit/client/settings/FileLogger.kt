/*
 * Keeps a rolling log of at most 120 timestamped lines in the app's private file storage. Any
 * existing file is loaded at construction, and the whole file is rewritten after each new entry.
 * log, logException and getEntries are synchronized on the instance, and logException formats the
 * stack trace and passes it through log.
 */
package com.veltavik.kit.client.settings

import android.app.Application
import android.content.Context
import com.veltavik.kit.logging.LogListener
import java.io.FileNotFoundException
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter

class FileLogger(
   private val application: Application
) : LogListener {
   companion object {
      private const val maxEntries = 120
      private val fileName = "temp_internal_logging.txt"
   }

   private val dateFormat = java.text.SimpleDateFormat.getDateTimeInstance(
      java.text.SimpleDateFormat.SHORT,
      java.text.SimpleDateFormat.SHORT
   )
   /**
    * A missing file on first run gives an empty list instead of failing construction.
    */
   private val entries = try {
      application.openFileInput(fileName).bufferedReader().useLines { lines ->
         lines.toMutableList()
      }
   } catch (f: FileNotFoundException) {
      mutableListOf()
   }

   private fun writeEntries() {
      // MODE_PRIVATE truncates the file, so after each write it holds exactly the current list.
      application.openFileOutput(fileName, Context.MODE_PRIVATE).bufferedWriter().use { writer ->
         entries.takeLast(maxEntries).forEach { entry ->
            writer.write(entry)
            writer.newLine()
         }
      }
   }

   @Synchronized
   override fun log(string: String) {
      try {
         val timestamp =
            "${dateFormat.format(java.util.Date())}:${(System.currentTimeMillis() % 1000)}"
         entries.add("$timestamp - $string")
         // The oldest entries are dropped from the front first.
         while (entries.size > maxEntries) {
            entries.removeAt(0)
         }
         writeEntries()
      } catch (e: IOException) {
         // A failed write is only printed, so the caller never sees it and the entry stays in
         // memory.
         e.printStackTrace()
      }
   }

   @Synchronized
   override fun logException(exception: Throwable) {
      val errorWriter = StringWriter()
      val exceptionWriter = PrintWriter(errorWriter)
      exception.printStackTrace(exceptionWriter)
      // Calling log here re-enters the same monitor, which JVM locks allow, so the message and
      // trace go in as consecutive entries.
      log("Logging exception ${exception.message}")
      log(errorWriter.toString())
      exceptionWriter.close()
   }

   @Synchronized
   fun getEntries() = entries
}
