// Stand-in for com.google.firebase.firestore.QuerySnapshot (see FirebaseFirestore.kt).
package com.google.firebase.firestore

class QuerySnapshot internal constructor(
  val documents: List<DocumentSnapshot>,
  changed: List<DocumentSnapshot>,
  val metadata: SnapshotMetadata
) : Iterable<DocumentSnapshot> {
  /** The documents added, changed or removed since the listener's previous snapshot. */
  val documentChanges: List<DocumentChange> = changed.map { DocumentChange(it) }

  override fun iterator(): Iterator<DocumentSnapshot> = documents.iterator()
}
