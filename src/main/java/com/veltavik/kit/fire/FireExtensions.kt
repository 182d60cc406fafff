package com.veltavik.kit.fire

import com.veltavik.kit.repository.Freshness
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Source

/**
 * Returns the hash code of the document path and data, including nested maps.
 *
 * @return The hash code of the document path and data.
 */
fun DocumentSnapshot.dataHashCode(): Int {
    var hash = reference.path.hashCode()
    // A missing document has null data and hashes as an empty map, so only the path contributes.
    hash = 31 * hash + mapHashCode(data.orEmpty())
    return hash
}

/**
 * Returns the value of the given field in the document, or null if there is no such value,
 * or the field value is not a String.
 *
 * @param field The name of the field to retrieve.
 *
 * @return The value of the field, or null if there is no such field, or if the field is not a String.
 *
 * @see DocumentSnapshot.get
 */
fun DocumentSnapshot.getAsStringOrNull(field: String) = get(field) as? String

/**
 * Calculates the hash code of a map, including nested maps.
 *
 * @param map The map to calculate the hash code of.
 * @return The hash code of the map.
 */
private fun mapHashCode(map: Map<*, *>): Int {
    var hash = 0
    for (entry in map) {
        // Nested maps hash their contents only, and a nested map's key is not included. Because of
        // the 31 multiplier the result depends on iteration order.
        hash = 31 * hash + (if (entry.value is Map<*, *>) mapHashCode(entry.value as Map<*, *>) else entry.hashCode())
    }
    return hash
}

/**
 * Converts a Freshness to a Source.
 *
 * @receiver The Freshness to convert.
 * @return The corresponding Source.
 */
fun Freshness.toSource() = when (this) {
    // NOT_REQUIRED and LOCAL both read only from the cache. SERVER_OR_FALLBACK may fall back to
    // the cache, while SERVER_OR_FAIL never does.
    Freshness.NOT_REQUIRED -> Source.CACHE
    Freshness.LOCAL -> Source.CACHE
    Freshness.SERVER_OR_FALLBACK -> Source.DEFAULT
    Freshness.SERVER_OR_FAIL -> Source.SERVER
}
