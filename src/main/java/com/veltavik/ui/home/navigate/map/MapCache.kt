package com.veltavik.ui.home.navigate.map

import androidx.collection.LruCache
import com.veltavik.kit.coroutines.Dispatchers
import com.google.android.gms.maps.GoogleMap
import java.util.LinkedList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * A cache for objects on the Map that can be updated and recycled efficiently.
 *
 * Values are keyed and cached internally using an LRU strategy. When elements are
 * evicted they are recycled in order to minimise the number of map objects created.
 */
abstract class MapCache<Key : Any, Computed, Value : Any>(
  private val dispatcherProvider: Dispatchers
) {
  /**
   * maxSize starts at 1 because LruCache rejects a size of zero or less; apply resizes it on every
   * call.
   */
  private val lruCache = RecyclingCache(initialSize = 1, maxSize = 1)

  /**
   * Ordered list of recycled values.
   */
  private val recycledValues = LinkedList<Value>()

  private lateinit var map: GoogleMap

  private val mutex = Mutex()

  /**
   * Initialises this cache's Google Map.
   */
  fun setGoogleMap(map: GoogleMap) {
    this.map = map
  }

  /**
   * Applies the given set of [keys] to the Google Map. Computes any necessary
   * values, creating or recycling map objects to represent them, then releases recycled
   * objects that are no longer required.
   */
  suspend fun apply(keys: List<Key>) = mutex.withLock {
    // Can't do much while we don't have a map.
    require(::map.isInitialized)

    // Lookups also mark cached keys as most recently used, so the trim below evicts only entries
    // not in keys. Example: 5 cached, keys holds 3 of which 2 are cached, trim to 2 recycles 3.
    val uncachedKeys = keys.filter { lruCache[it] == null }

    // Existing entries that aren't in the given keys are evicted and put into the recycle pool
    lruCache.trimToSize(keys.size - uncachedKeys.size)
    // An empty key list would give size 0, which resize rejects; it still trims everything into
    // the pool first.
    lruCache.resize(keys.size.coerceAtLeast(1))

    // Results are index-aligned with uncachedKeys, which the loop below relies on.
    val computed = withContext(dispatcherProvider.default) {
      // Compute all out of context - this optimises the number of context switches to render
      uncachedKeys.map { compute(it) }
    }

    uncachedKeys.forEachIndexed { index, key ->
      val value = recycledValues.pollFirst()
      if (value != null) {
        // Value available to recycle, update it
        updateValue(key, computed[index], value)
        // The key is absent and the cache was trimmed to the cached count, so this put evicts
        // nothing and the pool is not refilled.
        lruCache.put(key, value)
      } else {
        // No value available to recycle, create a new one
        val item = createValue(map, key, computed[index])
        lruCache.put(key, item)
      }
    }

    // The internal list still contains any recycled values that weren't reused.
    // AKA. excess values.
    for (excess in recycledValues) {
      // Leftover pool values represent no key and are removed from the map.
      releaseValue(excess)
    }

    // Finally clear out the internal list.
    recycledValues.clear()
  }

  /**
   * LRU cache that moves evicted values into [recycledValues].
   */
  private inner class RecyclingCache(
    initialSize: Int,
    maxSize: Int,
    private val cache: MapCache<Key, Computed, Value> = this@MapCache
  ) : LruCache<Key, Value>(maxSize) {
    /**
     * Each entry weighs 1, so maxSize is an entry count.
     */
    override fun sizeOf(key: Key, value: Value): Int = 1

    override fun entryRemoved(
      evicted: Boolean,
      key: Key,
      oldValue: Value,
      newValue: Value?
    ) {
      // Runs on eviction, removal and replacement, so every displaced value enters the pool.
      cache.recycledValues.add(oldValue)
    }

    /**
     * A miss must return null so apply can detect uncached keys.
     */
    override fun create(key: Key): Value? {
      return null
    }
  }

  /**
   * Computes the model value required for map type [Value]. This function exists to perform
   * expensive operations outside of the main context, prior to interacting with the [GoogleMap].
   */
  protected abstract suspend fun compute(key: Key): Computed

  /**
   * Creates a new instance of [Value] for the given [key] and [computed] value.
   */
  protected abstract fun createValue(map: GoogleMap, key: Key, computed: Computed): Value

  /**
   * Updates a recycled instance of [Value] for the given [key] and [computed] value. The
   * value will become the current representation of the given [key] in `LRUCache<Key, Value>`.
   * It's the responsibility of this function to bring the state of this [value] into alignment
   * with that [key].
   */
  protected abstract fun updateValue(key: Key, computed: Computed, value: Value)

  /**
   * Excess value that is no longer useful for rendering and should be cleared
   */
  protected abstract fun releaseValue(excess: Value)
}
