// Stand-in for com.google.firebase.firestore.WriteBatch (see FirebaseFirestore.kt): writes
// collected and committed all or none.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

class WriteBatch internal constructor(private val firestore: FirebaseFirestore) {
  private val writes = ArrayList<FirebaseFirestore.Write>()
  private var committed = false

  /**
   * Only maps are accepted (Values.dataOf throws IllegalArgumentException otherwise), unlike
   * Firestore's WriteBatch, which also takes custom objects.
   */
  fun set(documentRef: DocumentReference, data: Any): WriteBatch = add(
    FirebaseFirestore.Write.Set(documentRef, Values.dataOf(data), merge = false)
  )

  fun set(documentRef: DocumentReference, data: Any, options: SetOptions): WriteBatch = add(
    FirebaseFirestore.Write.Set(documentRef, Values.dataOf(data), options.merge)
  )

  fun update(documentRef: DocumentReference, data: Map<String, Any?>): WriteBatch = add(
    FirebaseFirestore.Write.Update(documentRef, data)
  )

  fun delete(documentRef: DocumentReference): WriteBatch = add(FirebaseFirestore.Write.Delete(documentRef))

  @Synchronized
  fun commit(): Task<Void> {
    check(!committed) { "A write batch can no longer be used after commit() has been called." }
    committed = true
    return firestore.commitAndNotify(writes.toList())
  }

  @Synchronized
  private fun add(write: FirebaseFirestore.Write): WriteBatch {
    check(!committed) { "A write batch can no longer be used after commit() has been called." }
    writes.add(write)
    return this
  }
}
