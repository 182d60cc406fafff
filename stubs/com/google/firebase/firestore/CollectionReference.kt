// Stand-in for com.google.firebase.firestore.CollectionReference (see FirebaseFirestore.kt): a
// collection path, and the query over all of its documents.
package com.google.firebase.firestore

class CollectionReference internal constructor(firestore: FirebaseFirestore, val path: String) :
  Query(firestore, path) {

  val id: String get() = Paths.lastSegment(path)

  /** The document that holds this collection, or null for a top-level collection. */
  val parent: DocumentReference?
    get() = Paths.parent(path).takeIf { it.isNotEmpty() }?.let { DocumentReference(firestore, it) }

  /** A new document with a fresh id (nothing is written yet). */
  fun document(): DocumentReference = document(Paths.autoId())

  fun document(documentPath: String): DocumentReference {
    val path = Paths.child(path, documentPath)
    require(Paths.segments(path).size % 2 == 0) { "Invalid document reference: $path" }
    return DocumentReference(firestore, path)
  }

  override fun toString(): String = "CollectionReference($path)"
}
