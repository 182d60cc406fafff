// Part of the Cloud Firestore stand-in (see FirebaseFirestore.kt): how values are stored, written
// (set, merge, update with dotted field paths, FieldValue), read by field path and ordered.
package com.google.firebase.firestore

internal object Values {
  /** Stored form: whole numbers as Long, others as Double, maps and lists copied. */
  fun normalize(value: Any?): Any? = when (value) {
    null, is String, is Boolean, is DocumentReference -> value
    is Byte, is Short, is Int, is Long -> (value as Number).toLong()
    is Float, is Double -> (value as Number).toDouble()
    is Map<*, *> -> LinkedHashMap<String, Any?>().also { map ->
      value.forEach { (k, v) -> if (v !is FieldValue) map[k.toString()] = normalize(v) }
    }
    is Collection<*> -> value.map { normalize(it) }
    is Array<*> -> value.map { normalize(it) }
    is FieldValue -> throw IllegalArgumentException("FieldValue is not supported inside arrays")
    else -> throw IllegalArgumentException("Unsupported type for Firestore: ${value.javaClass.name}")
  }

  fun dataOf(data: Any): Map<String, Any?> {
    require(data is Map<*, *>) { "The stand-in stores maps only, not ${data.javaClass.name}" }
    @Suppress("UNCHECKED_CAST")
    return data as Map<String, Any?>
  }

  /** [base] with [changes] merged in: nested maps merge, FieldValues apply to the old value. */
  fun merge(base: Map<String, Any?>, changes: Map<String, Any?>): Map<String, Any?> {
    val result = LinkedHashMap(base)
    for ((key, value) in changes) {
      val old = result[key]
      result[key] = when {
        value is FieldValue -> value.applyTo(old)
        value is Map<*, *> && old is Map<*, *> -> {
          @Suppress("UNCHECKED_CAST")
          merge(old as Map<String, Any?>, value as Map<String, Any?>)
        }
        value is Map<*, *> -> {
          @Suppress("UNCHECKED_CAST")
          merge(emptyMap(), value as Map<String, Any?>)
        }
        else -> normalize(value)
      }
    }
    return result
  }

  /** [base] with each dotted field path set (a map value replaces the whole field). */
  fun update(base: Map<String, Any?>, fields: Map<String, Any?>): Map<String, Any?> {
    var result = base
    for ((fieldPath, value) in fields) {
      result = setPath(result, fieldPath.split('.'), value)
    }
    return result
  }

  private fun setPath(map: Map<String, Any?>, path: List<String>, value: Any?): Map<String, Any?> {
    val result = LinkedHashMap(map)
    val key = path.first()
    if (path.size == 1) {
      result[key] = if (value is FieldValue) value.applyTo(map[key]) else normalize(value)
    } else {
      @Suppress("UNCHECKED_CAST")
      val child = map[key] as? Map<String, Any?> ?: emptyMap()
      result[key] = setPath(child, path.drop(1), value)
    }
    return result
  }

  fun get(data: Map<String, Any?>?, fieldPath: String): Any? {
    var current: Any? = data
    for (segment in fieldPath.split('.')) {
      current = (current as? Map<*, *>)?.get(segment) ?: return null
    }
    return current
  }

  fun has(data: Map<String, Any?>, fieldPath: String): Boolean {
    val parts = fieldPath.split('.')
    val parent = if (parts.size == 1) data else get(data, parts.dropLast(1).joinToString("."))
    return (parent as? Map<*, *>)?.containsKey(parts.last()) == true
  }

  /** Equality as Firestore filters see it: 1 and 1.0 are equal. */
  fun equal(a: Any?, b: Any?): Boolean =
    if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b

  private fun typeOrder(value: Any?): Int = when (value) {
    null -> 0
    is Boolean -> 1
    is Number -> 2
    is String -> 3
    is DocumentReference -> 4
    is List<*> -> 5
    is Map<*, *> -> 6
    else -> 7
  }

  /** Firestore's ordering of values: by type first, then within the type. */
  fun compare(a: Any?, b: Any?): Int {
    val byType = typeOrder(a).compareTo(typeOrder(b))
    if (byType != 0) return byType
    return when (a) {
      is Boolean -> a.compareTo(b as Boolean)
      is Number -> a.toDouble().compareTo((b as Number).toDouble())
      is String -> a.compareTo(b as String)
      is DocumentReference -> a.path.compareTo((b as DocumentReference).path)
      is List<*> -> {
        val other = b as List<*>
        for (i in 0 until minOf(a.size, other.size)) {
          val c = compare(a[i], other[i])
          if (c != 0) return c
        }
        a.size.compareTo(other.size)
      }
      else -> 0
    }
  }
}
