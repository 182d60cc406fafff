// Stand-in for com.google.firebase.firestore.Transaction (see FirebaseFirestore.kt). The
// transaction function runs under the database lock, so no other write comes between its reads
// and its writes; the writes are committed together when the function returns.
package com.google.firebase.firestore

class Transaction internal constructor(private val firestore: FirebaseFirestore) {
  internal val writes = ArrayList<FirebaseFirestore.Write>()

  fun interface Function<TResult> {
    fun apply(transaction: Transaction): TResult
  }

  fun get(documentRef: DocumentReference): DocumentSnapshot {
    check(writes.isEmpty()) { "Firestore transactions require all reads to be executed before all writes." }
    return documentRef.snapshot(fromCache = false)
  }

  fun set(documentRef: DocumentReference, data: Any, options: SetOptions): Transaction {
    writes.add(FirebaseFirestore.Write.Set(documentRef, Values.dataOf(data), options.merge))
    return this
  }
}
