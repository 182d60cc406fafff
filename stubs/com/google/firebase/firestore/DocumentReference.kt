// Stand-in for com.google.firebase.firestore.DocumentReference (see FirebaseFirestore.kt): the
// address of one document; reads, writes (each its own commit) and a snapshot listener.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(
  internal val firestore: FirebaseFirestore,
  /** Slash-separated path from the root, e.g. "users/abc". */
  val path: String
) {
  val id: String get() = Paths.lastSegment(path)

  val parent: CollectionReference get() = CollectionReference(firestore, Paths.parent(path))

  fun collection(collectionPath: String): CollectionReference =
    CollectionReference(firestore, Paths.child(path, collectionPath))

  fun get(): Task<DocumentSnapshot> = get(Source.DEFAULT)

  /**
   * Any source reads the in-memory documents and never fails, while the real SDK can fail CACHE or
   * SERVER reads.
   */
  fun get(source: Source): Task<DocumentSnapshot> =
    Tasks.forResult(snapshot(fromCache = source == Source.CACHE))

  fun set(data: Any): Task<Void> =
    firestore.commitAndNotify(listOf(FirebaseFirestore.Write.Set(this, Values.dataOf(data), merge = false)))

  fun set(data: Any, options: SetOptions): Task<Void> =
    firestore.commitAndNotify(listOf(FirebaseFirestore.Write.Set(this, Values.dataOf(data), options.merge)))

  /** Alternating field paths and values; fails with NOT_FOUND when the document does not exist. */
  fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> {
    require(moreFieldsAndValues.size % 2 == 0) { "Fields and values must come in pairs" }
    val fields = LinkedHashMap<String, Any?>()
    fields[field] = value
    for (i in moreFieldsAndValues.indices step 2) fields[moreFieldsAndValues[i] as String] = moreFieldsAndValues[i + 1]
    return firestore.commitAndNotify(listOf(FirebaseFirestore.Write.Update(this, fields)))
  }

  /**
   * The listener is called at once, and after each commit, on the calling thread, while the real
   * SDK calls back on the main thread.
   */
  fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
    firestore.addWatcher(FirebaseFirestore.Watcher(
      compute = { snapshot(fromCache = false) },
      deliver = { listener.onEvent(it as DocumentSnapshot, null) }
    ))

  internal fun snapshot(fromCache: Boolean) =
    DocumentSnapshot(this, firestore.read(path), SnapshotMetadata(fromCache))

  override fun equals(other: Any?): Boolean =
    other is DocumentReference && other.firestore === firestore && other.path == path

  override fun hashCode(): Int = path.hashCode()

  override fun toString(): String = "DocumentReference($path)"
}
