package com.veltavik.data

import androidx.collection.LruCache
import com.veltavik.kit.fire.dataHashCode
import com.google.firebase.firestore.DocumentSnapshot
import java.lang.ref.WeakReference

/**
 * Simple cache to store weak references of models in a LruCache
 *
 * @param size is the maximum number of entries to store
 * @param verification is a function to verify that the passed [Model] matches the [Id]
 */
class WeakLruCache<Id, Model>(
    size: Int,
    private val verification: (Model, Id) -> Boolean
) {
    /**
     * A cache from the hashcode of the entity to a weak reference of the model
     */
    private val cache = LruCache<Int, WeakReference<Model>>(size)

    /**
     * Places the entity into the cache
     */
    fun put(document: DocumentSnapshot, model: Model) {
        // Keyed by the document's data hash rather than its id, so changed data misses the cache.
        // An equal hash replaces the earlier entry.
        cache.put(document.dataHashCode(), WeakReference(model))
    }

    /**
     * Finds the entity in the cache, verifying it matches the model
     */
    fun find(id: Id, document: DocumentSnapshot): Model? {
        val hash = document.dataHashCode()
        val reference = cache[hash] ?: return null
        val cached = reference.get()

        // A collected model leaves a dead entry, which is removed here to free its slot.
        if (cached == null) {
            cache.remove(hash)
            return null
        }

        // An equal hash can come from another entity, so verification rejects a model whose id
        // does not match.
        return if (verification(cached, id)) {
            cached
        } else {
            null
        }
    }
}
