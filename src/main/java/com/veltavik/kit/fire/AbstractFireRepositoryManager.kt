package com.veltavik.kit.fire

import android.util.Log
import com.veltavik.kit.KitConfig
import com.veltavik.kit.coroutines.Dispatchers
import com.veltavik.kit.extensions.BreadcrumbException
import com.veltavik.kit.extensions.awaitWithBreadcrumb
import com.veltavik.kit.extensions.retryExponential
import com.veltavik.kit.extensions.offerCatching
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.repository.Session
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.Transaction
import com.veltavik.kit.utils.DoesNotExistError
import com.veltavik.kit.utils.AppError
import com.veltavik.kit.utils.NotAuthenticatedError
import com.veltavik.kit.utils.NetworkError
import com.veltavik.kit.utils.logFailure
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.onSuccess
import com.github.michaelbull.result.unwrap
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import javax.inject.Provider
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.tasks.await

/**
 * Abstract base-class for a Firebase repository.
 *
 * All Firebase methods with a key parameter let you specify a key which will be included in any
 * error breadcrumbs. Please populate this key with a description that:
 *
 *  - Is unique
 *  - A human can read
 *  - Gives the names of parameter values that were passed to this function (if any)
 */
abstract class AbstractFireRepositoryManager(
  private val writerProvider: Provider<FireBatchWriter>,
  private val logger: LogDispatcher,
  private val dispatcherProvider: Dispatchers,
  private val firestore: FirebaseFirestore
) : Transaction {
  /** A list of listener registrations we have in-flight. */
  private val listenerRegistrations = mutableListOf<ListenerRegistration>()

  /**
   * Receives the number of Firestore reads served by the server rather than the local cache; it
   * may be called with 0 when every change came from cache.
   */
  abstract fun reportReads(count: Int)

  /**
   * A snapshot served from cache is not reported; any other snapshot counts as exactly one read.
   */
  private fun logDocumentReads(name: String, document: DocumentSnapshot) {
    val metadata = document.metadata
    if (metadata.isFromCache) {
      // Read was from cache, we don't count.
      return
    }

    if (KitConfig.isDebug()) {
      Log.e("ExampleApp", "Firestore track reads $name Type=Document Reads=1")
    }
    reportReads(1)
  }

  /**
   * Counts only the changed documents that did not come from cache. For example, 5 changes with 2
   * from cache report 3, while the debug line shows Reads=5.
   */
  private fun logQueryReads(name: String, query: QuerySnapshot) {
    var notFromCacheCount = 0
    query.documentChanges.forEach {
      val snapshot = it.document
      val metadata = snapshot.metadata
      if (!metadata.isFromCache) {
        notFromCacheCount++
      }
    }

    if (KitConfig.isDebug()) {
      Log.e(
        "ExampleApp",
        "Firestore track reads $name Type=Query Reads=${query.documentChanges.size} Not Cached=$notFromCacheCount"
      )
    }
    reportReads(notFromCacheCount)
  }

  /**
   * Bridges a snapshot listener into a Flow. A listener error closes the flow with a
   * BreadcrumbException carrying the key. The retry predicate always returns true, so every
   * failure re-subscribes after a delay of 1 to 10 seconds.
   */
  private fun <T : Any> toFlow(
    key: String,
    addListener: (EventListener<T>) -> ListenerRegistration
  ): Flow<T> = callbackFlow {
    logger.log("Listener for $key")
    val listener = EventListener<T> { data, error ->
      if (data != null) {
        offerCatching(data)
      } else if (error != null) {
        val exception = BreadcrumbException(key)
        exception.initCause(error)
        close(exception)
      }
    }
    // The registration is tracked under the instance lock because listeners are added and removed
    // from different coroutines.
    val registration = addListener(listener)
    synchronized(this@AbstractFireRepositoryManager) {
      listenerRegistrations.add(registration)
    }

    // Cancelling or closing the flow detaches the Firestore listener and drops it from the
    // in-flight list.
    awaitClose {
      registration.remove()
      synchronized(this@AbstractFireRepositoryManager) {
        listenerRegistrations.remove(registration)
      }
    }
  }
    .retryExponential(initialDelay = 1000L, maxDelay = 10000L) { cause ->
      logger.logException(cause)
      true
    }
    .flowOn(dispatcherProvider.io)

  @Synchronized
  override fun begin(): Session =
    writerProvider.get()

  /**
   * @param task is a Firebase task
   */
  private suspend fun <T> awaitAsResult(
    task: Task<T>,
    key: String
  ): Result<T, AppError> =
    try {
      // Only these three codes become Err values. Any other Firestore code is rethrown with the
      // key and code, so callers of getResult can still see exceptions.
      Ok(task.await())
    } catch (e: FirebaseFirestoreException) {
      when (e.code) {
        FirebaseFirestoreException.Code.NOT_FOUND ->
          Err(DoesNotExistError)

        FirebaseFirestoreException.Code.UNAUTHENTICATED ->
          Err(NotAuthenticatedError)

        FirebaseFirestoreException.Code.UNAVAILABLE ->
          Err(NetworkError(e))

        else ->
          throw BreadcrumbException("$key - Code: " + e.code).initCause(e)
      }
    }

  /**
   * Fetch a collection from Firestore.
   *
   * @param collectionReference is the Firestore collection reference to fetch
   */
  suspend fun get(
    collectionReference: CollectionReference,
    freshness: Freshness = Freshness.SERVER_OR_FALLBACK
  ): QuerySnapshot =
    getResult(collectionReference, freshness).unwrap()

  /**
   * Fetch a document from Firestore.
   *
   * @param documentReference is the Firestore document reference to fetch
   */
  suspend fun get(
    documentReference: DocumentReference,
    freshness: Freshness = Freshness.SERVER_OR_FALLBACK
  ): DocumentSnapshot =
    getResult(documentReference, freshness).unwrap()

  /**
   * Fetch query from Firestore.
   *
   * @param query is the Firestore query to fetch
   */
  suspend fun get(
    query: Query,
    freshness: Freshness
  ): QuerySnapshot =
    getResult(query, freshness).unwrap()

  /**
   * Fetch a collection from Firestore.
   *
   * @param collectionReference is the Firestore collection reference to fetch
   * @param freshness is whether to fetch from cache or server
   */
  suspend fun getResult(
    collectionReference: CollectionReference,
    freshness: Freshness = Freshness.SERVER_OR_FALLBACK
  ): Result<QuerySnapshot, AppError> {
    val key = "get ${collectionReference.path} $freshness"
    // When the source is CACHE, an Err is retried once with Source.DEFAULT, and that second result
    // replaces the first.
    var result = awaitAsResult(collectionReference.get(freshness.toSource()), key)

    // Allow cache to fail through to default if configured
    if (result is Err && freshness.toSource() == Source.CACHE)
      result = awaitAsResult(collectionReference.get(Source.DEFAULT), key)

    result.onSuccess {
      logQueryReads(collectionReference.path, it)
    }

    result.logFailure(logger)
    return result
  }

  /**
   * Fetch a document from Firestore. A document that does not exist results in [DoesNotExistError].
   *
   * @param documentReference is the Firestore document reference to fetch
   * @param freshness is whether to fetch from cache or server
   */
  suspend fun getResult(
    documentReference: DocumentReference,
    freshness: Freshness
  ): Result<DocumentSnapshot, AppError> {
    val key = "get ${documentReference.path} $freshness"
    // The fallback runs only on Err. An Ok snapshot for a missing document is not retried against
    // DEFAULT and becomes DoesNotExistError below.
    var result = awaitAsResult(documentReference.get(freshness.toSource()), key)

    // Allow cache to fail through to default if configured
    if (result is Err && freshness.toSource() == Source.CACHE)
      result = awaitAsResult(documentReference.get(Source.DEFAULT), key)

    result = result.flatMap {
      if (it.exists()) {
        Ok(it)
      } else {
        Err(DoesNotExistError)
      }
    }

    // Reads of missing documents are never reported, because they are already Err at this point.
    result.onSuccess {
      logDocumentReads(documentReference.path, it)
    }

    result.logFailure(logger)
    return result
  }

  /**
   * Fetch a query from Firestore.
   *
   * @param query is the Firestore query to fetch
   * @param freshness is whether to fetch from cache or server
   */
  suspend fun getResult(
    query: Query,
    freshness: Freshness
  ): Result<QuerySnapshot, AppError> {
    val key = "get query $freshness"
    var result = awaitAsResult(query.get(freshness.toSource()), key)

    // Allow cache to fail through to default if configured
    if (result is Err && freshness.toSource() == Source.CACHE)
      result = awaitAsResult(query.get(Source.DEFAULT), key)

    result.onSuccess {
      logQueryReads("Query", it)
    }

    result.logFailure(logger)
    return result
  }

  /**
   * Run an actual writing operation against a `FireBatchWriter`.
   *
   * @param batch the batch token to use for writing. If omitted, a new batch will be created and committed.
   * @param block a function that performs writes against the FireBatchWriter.
   */
  suspend fun runWrite(batch: Session?, block: suspend (FireBatchWriter) -> Any?) {
    // A caller-supplied batch is only written to here. Committing it is left to finish(), and a
    // token that is not a FireBatchWriter is rejected.
    if (batch != null) {
      val writer = when (batch) {
        is FireBatchWriter -> batch
        else -> throw IllegalArgumentException("Invalid batch token")
      }

      block(writer)
    } else {
      // A fresh writer is committed only after the block returns normally, so an exception in the
      // block skips the commit.
      val writer = writerProvider.get()

      block(writer)

      writer.commit()
    }
  }

  fun toFlow(
    collectionReference: CollectionReference
  ): Flow<List<DocumentSnapshot>> =
    toFlow<QuerySnapshot>("Collection-" + collectionReference.path) { listener ->
      collectionReference.addSnapshotListener(listener)
    }.map {
      logQueryReads(collectionReference.path, it)
      // Emits the full document list on each snapshot. Reads are still counted from the changes
      // only.
      it.documents
    }

  fun toFlow(
    documentReference: DocumentReference
  ): Flow<DocumentSnapshot> =
    toFlow<DocumentSnapshot>("Document-" + documentReference.path) { listener ->
      documentReference.addSnapshotListener(listener)
    }.onEach {
      // Reads are counted before the exists filter, so a missing document is still reported but
      // never emitted.
      logDocumentReads(documentReference.path, it)
    }
      .filter { it.exists() }

  fun toFlow(
    query: Query
  ): Flow<QuerySnapshot> =
    toFlow<QuerySnapshot>("Query") { listener ->
      query.addSnapshotListener(listener)
    }.onEach {
      logQueryReads("$query", it)
    }

  override suspend fun prepare() {
    // Suspends until every write queued locally has been acknowledged by the server.
    firestore
      .waitForPendingWrites()
      .awaitWithBreadcrumb()
  }

  override suspend fun finish(batch: Session?) {
    val writer = when (batch) {
      is FireBatchWriter -> batch
      else -> throw IllegalArgumentException("Invalid batch token")
    }

    // Commits every write collected on the token since begin().
    writer.commit()
  }
}
