// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore is not served; a
// database server). A small working database in memory: documents keyed by their path, written by
// DocumentReference, WriteBatch and runTransaction (each commit atomic under one lock), read by
// DocumentReference.get and Query.get, and watched by snapshot listeners, which fire on
// registration and again after every commit that changes what they watch. The settings
// veltavik.firestore.data and veltavik.firestore.store load documents from a file at start and keep
// them in a file between runs (StoredDocuments.kt).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class FirebaseFirestore {
  /** Stored documents: path -> data. Stored maps are never changed after they are stored. */
  private val documents = HashMap<String, Map<String, Any?>>()
  /** The file that keeps the documents between runs, or null to keep them in memory only. */
  private var store: java.io.File? = null
  internal val lock = ReentrantLock()
  private val watchers = CopyOnWriteArrayList<Watcher>()

  fun collection(collectionPath: String): CollectionReference {
    val path = Paths.normalize(collectionPath)
    require(Paths.segments(path).size % 2 == 1) { "Invalid collection reference: $collectionPath" }
    return CollectionReference(this, path)
  }

  fun batch(): WriteBatch = WriteBatch(this)

  fun <TResult> runTransaction(updateFunction: Transaction.Function<TResult>): Task<TResult> =
    lock.withLock {
      val transaction = Transaction(this)
      try {
        val result = updateFunction.apply(transaction)
        commit(transaction.writes).let { failure -> if (failure != null) return Tasks.forException(failure) }
        Tasks.forResult(result)
      } catch (e: Exception) {
        Tasks.forException(e)
      }
    }.also { notifyWatchers() }

  /** Every write is applied when it is made, so nothing is ever pending. */
  fun waitForPendingWrites(): Task<Void> = Tasks.forResult(null)

  internal fun read(path: String): Map<String, Any?>? = lock.withLock { documents[path] }

  /** The documents directly inside the collection at [collectionPath]. */
  internal fun readCollection(collectionPath: String): List<Pair<String, Map<String, Any?>>> = lock.withLock {
    documents.entries
      .filter { Paths.parent(it.key) == collectionPath }
      .map { it.key to it.value }
  }

  /**
   * Applies the writes all or none; returns the failure (an update of a missing document) or null.
   * Listeners are told afterwards by the caller, outside the lock.
   */
  internal fun commit(writes: List<Write>): FirebaseFirestoreException? = lock.withLock {
    val pending = HashMap<String, Map<String, Any?>?>()
    for (write in writes) {
      val path = write.reference.path
      val current = if (pending.containsKey(path)) pending[path] else documents[path]
      pending[path] = when (write) {
        is Write.Delete -> null
        is Write.Set -> if (write.merge) Values.merge(current ?: emptyMap(), write.data) else Values.merge(emptyMap(), write.data)
        is Write.Update -> {
          if (current == null) {
            return FirebaseFirestoreException(
              "NOT_FOUND: No document to update: $path",
              FirebaseFirestoreException.Code.NOT_FOUND
            )
          }
          Values.update(current, write.fields)
        }
      }
    }
    for ((path, data) in pending) {
      if (data == null) documents.remove(path) else documents[path] = data
    }
    store?.let { StoredDocuments.save(this, documents, it) }
    null
  }

  /** Loads [dataFile]'s documents, or those of [storeFile] when it exists, and keeps them there. */
  private fun load(dataFile: String?, storeFile: String?): FirebaseFirestore = apply {
    val kept = storeFile?.let(::File)
    val from = kept?.takeIf { it.isFile } ?: dataFile?.let(::File)
    if (from != null) documents.putAll(StoredDocuments.load(this, from))
    store = kept
  }

  internal fun commitAndNotify(writes: List<Write>): Task<Void> {
    val failure = commit(writes)
    notifyWatchers()
    return if (failure == null) Tasks.forResult(null) else Tasks.forException(failure)
  }

  internal fun addWatcher(watcher: Watcher): ListenerRegistration {
    watchers.add(watcher)
    watcher.check()
    return ListenerRegistration {
      watcher.removed = true
      watchers.remove(watcher)
    }
  }

  internal fun notifyWatchers() {
    for (watcher in watchers) watcher.check()
  }

  /** A snapshot listener: recomputes its snapshot and hands it on when it differs from the last. */
  internal class Watcher(private val compute: () -> Any, private val deliver: (Any) -> Unit) {
    @Volatile var removed = false
    private var last: Any? = null

    @Synchronized
    fun check() {
      if (removed) return
      val next = compute()
      if (next == last) return
      last = next
      deliver(next)
    }
  }

  internal sealed class Write(val reference: DocumentReference) {
    class Set(reference: DocumentReference, val data: Map<String, Any?>, val merge: Boolean) : Write(reference)
    class Update(reference: DocumentReference, val fields: Map<String, Any?>) : Write(reference)
    class Delete(reference: DocumentReference) : Write(reference)
  }

  companion object {
    private val defaultInstance by lazy {
      FirebaseFirestore().load(System.getProperty("veltavik.firestore.data"), System.getProperty("veltavik.firestore.store"))
    }

    @JvmStatic
    fun getInstance(): FirebaseFirestore = defaultInstance

    /** Nothing is logged by the stand-in either way. */
    @JvmStatic
    fun setLoggingEnabled(loggingEnabled: Boolean) {
    }
  }
}

internal object Paths {
  fun normalize(path: String): String = path.trim('/')
  fun segments(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }
  fun parent(path: String): String = path.substringBeforeLast('/', "")
  fun child(path: String, childPath: String): String = normalize(path) + "/" + normalize(childPath)
  fun lastSegment(path: String): String = path.substringAfterLast('/')

  private val autoIdChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
  private val random = java.security.SecureRandom()

  /** A 20 character id, as Firestore makes on the client. */
  fun autoId(): String = buildString { repeat(20) { append(autoIdChars[random.nextInt(autoIdChars.length)]) } }
}
