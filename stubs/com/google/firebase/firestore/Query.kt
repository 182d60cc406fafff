// Stand-in for com.google.firebase.firestore.Query (see FirebaseFirestore.kt): equality filters,
// ordering (documents missing an ordered field are left out, ties go by document id), a startAfter
// cursor on the ordered fields and a limit, run over the documents of one collection.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(
  internal val firestore: FirebaseFirestore,
  private val collectionPath: String,
  private val filters: List<Pair<String, Any?>> = emptyList(),
  private val orders: List<Pair<String, Direction>> = emptyList(),
  private val startAfterValues: List<Any?>? = null,
  private val limit: Long? = null
) {
  enum class Direction { ASCENDING, DESCENDING }

  private fun copy(
    filters: List<Pair<String, Any?>> = this.filters,
    orders: List<Pair<String, Direction>> = this.orders,
    startAfterValues: List<Any?>? = this.startAfterValues,
    limit: Long? = this.limit
  ) = Query(firestore, collectionPath, filters, orders, startAfterValues, limit)

  fun whereEqualTo(field: String, value: Any?): Query = copy(filters = filters + (field to Values.normalize(value)))

  fun orderBy(field: String, direction: Direction): Query = copy(orders = orders + (field to direction))

  /**
   * No check is made here; Firestore rejects a limit below 1 with IllegalArgumentException, while
   * this stub gives no documents for 0 and fails only when the query runs, in take, for a negative
   * limit.
   */
  fun limit(limit: Long): Query = copy(limit = limit)

  fun startAfter(vararg fieldValues: Any?): Query {
    require(fieldValues.size <= orders.size) { "Too many cursor values for the orderBy clauses" }
    return copy(startAfterValues = fieldValues.map { Values.normalize(it) })
  }

  fun get(): Task<QuerySnapshot> = get(Source.DEFAULT)

  /**
   * The Task is already complete when this returns, unlike Firestore's get, which completes later,
   * after its read.
   */
  fun get(source: Source): Task<QuerySnapshot> {
    val documents = run(source == Source.CACHE)
    return Tasks.forResult(QuerySnapshot(documents, documents, SnapshotMetadata(source == Source.CACHE)))
  }

  fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration {
    var previous: Map<String, DocumentSnapshot> = emptyMap()
    return firestore.addWatcher(FirebaseFirestore.Watcher(
      compute = { run(fromCache = false) },
      deliver = {
        @Suppress("UNCHECKED_CAST")
        val documents = it as List<DocumentSnapshot>
        // Added or changed documents, then removed ones, against the last delivered snapshot.
        val current = documents.associateBy { doc -> doc.reference.path }
        val changes = documents.filter { doc -> previous[doc.reference.path] != doc } +
          previous.values.filter { doc -> doc.reference.path !in current }
        previous = current
        listener.onEvent(QuerySnapshot(documents, changes, SnapshotMetadata(false)), null)
      }
    ))
  }

  private fun run(fromCache: Boolean): List<DocumentSnapshot> {
    val metadata = SnapshotMetadata(fromCache)
    var rows = firestore.readCollection(collectionPath)
      .filter { (_, data) -> filters.all { (field, value) -> Values.has(data, field) && Values.equal(Values.get(data, field), value) } }
      .filter { (_, data) -> orders.all { (field, _) -> Values.has(data, field) } }
    val comparator = Comparator<Pair<String, Map<String, Any?>>> { a, b ->
      for ((field, direction) in orders) {
        val c = Values.compare(Values.get(a.second, field), Values.get(b.second, field))
        if (c != 0) return@Comparator if (direction == Direction.DESCENDING) -c else c
      }
      val byId = Paths.lastSegment(a.first).compareTo(Paths.lastSegment(b.first))
      if (orders.lastOrNull()?.second == Direction.DESCENDING) -byId else byId
    }
    rows = rows.sortedWith(comparator)
    startAfterValues?.let { cursor ->
      rows = rows.filter { (_, data) ->
        for ((i, value) in cursor.withIndex()) {
          val (field, direction) = orders[i]
          val c = Values.compare(Values.get(data, field), value)
          if (c != 0) return@filter if (direction == Direction.DESCENDING) c < 0 else c > 0
        }
        false
      }
    }
    limit?.let { rows = rows.take(it.toInt()) }
    return rows.map { (path, data) -> DocumentSnapshot(DocumentReference(firestore, path), data, metadata) }
  }

  override fun toString(): String =
    "Query($collectionPath where $filters orderBy $orders startAfter $startAfterValues limit $limit)"
}
