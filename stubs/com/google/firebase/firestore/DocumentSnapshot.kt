// Stand-in for com.google.firebase.firestore.DocumentSnapshot (see FirebaseFirestore.kt): one read
// of one document; fields are read by dotted field path.
package com.google.firebase.firestore

class DocumentSnapshot internal constructor(
  val reference: DocumentReference,
  private val stored: Map<String, Any?>?,
  val metadata: SnapshotMetadata
) {
  val id: String get() = reference.id

  fun exists(): Boolean = stored != null

  /** A copy of the fields, or null when the document does not exist. */
  val data: Map<String, Any?>? get() = stored?.let { Values.merge(emptyMap(), it) }

  operator fun get(field: String): Any? = Values.get(stored, field)

  fun getString(field: String): String? = typed(field)

  fun getBoolean(field: String): Boolean? = typed(field)

  fun getLong(field: String): Long? = typed<Number>(field)?.toLong()

  fun getDocumentReference(field: String): DocumentReference? = typed(field)

  private inline fun <reified T> typed(field: String): T? {
    val value = get(field) ?: return null
    return value as? T ?: throw RuntimeException(
      "Field '$field' is not a ${T::class.java.simpleName}, but a ${value.javaClass.simpleName}"
    )
  }

  /** Equal when the same document has the same fields (metadata aside), as listeners compare. */
  override fun equals(other: Any?): Boolean =
    other is DocumentSnapshot && other.reference == reference && other.stored == stored

  override fun hashCode(): Int = reference.hashCode() * 31 + (stored?.hashCode() ?: 0)

  override fun toString(): String = "DocumentSnapshot(${reference.path}, $stored)"
}
