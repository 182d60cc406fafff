/*
 * Provides Firebase helpers: a suspending await for a Storage task that rethrows failures and
 * links cancellation both ways, a batched delete of a collection's documents, and typed reads from
 * untyped maps.
 */
package com.veltavik.data

import com.veltavik.kit.repository.Session
import com.github.michaelbull.result.get
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun <T> com.google.firebase.storage.StorageTask<T>.awaitCancellable(): T {
  // For already complete tasks, avoid the suspending and handle directly.
  if (isComplete) {
    val e = exception
    return if (e == null) {
      if (isCanceled) {
        throw CancellationException("Task $this was cancelled normally.")
      } else {
        @Suppress("UNCHECKED_CAST")
        return result as T
      }
    } else {
      throw e
    }
  }
  // Cancelling the coroutine cancels the task, and the listener checks isActive so a completion
  // after cancellation does not resume twice.
  return suspendCancellableCoroutine { cont ->
    addOnCompleteListener {
      if (cont.isActive) {
        val ex = exception
        if (ex == null) {
          if (isCanceled) {
            cont.cancel()
          } else {
            @Suppress("UNCHECKED_CAST")
            cont.resume(result as T)
          }
        } else {
          cont.resumeWithException(ex)
        }
      }
    }
    cont.invokeOnCancellation {
      cancel()
    }
  }
}

internal suspend fun DailyTrackingRepositoryManager.deleteCollection(
  query: com.google.firebase.firestore.CollectionReference,
  session: Session,
) {
  // When fetching fails, get yields null and the function returns without writing.
  val docs = getResult(query).get()?.documents ?: return
  runWrite(session) { writer ->
    docs.forEach { doc ->
      writer.delete(doc.reference)
    }
  }
}

/* Map helpers. */

fun Map<String, Any?>.getBoolean(key: String): Boolean? = this[key] as? Boolean

/**
 * Any Number, such as a Long, widens to Double, while other types yield null.
 */
fun Map<String, Any?>.getDouble(key: String): Double? = (this[key] as? Number)?.toDouble()
