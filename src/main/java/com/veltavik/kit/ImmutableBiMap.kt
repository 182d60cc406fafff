/*
 * Read-only map that also finds a key by its value; when values repeat, keyOf returns the last key
 * given.
 */
package com.veltavik.kit

class ImmutableBiMap<K, V> private constructor(
  private val forward: Map<K, V>,
  private val inverse: Map<V, K>
) : Map<K, V> by forward {

  constructor(vararg entries: Pair<K, V>) : this(
    entries.toMap(),
    entries.associate { (k, v) -> v to k }
  )

  fun keyOf(value: V?): K? {
    return inverse[value]
  }
}
