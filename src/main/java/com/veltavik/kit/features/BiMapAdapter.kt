/*
 * Converts keys to values and back by looking each one up in an immutable bidirectional map.
 */
package com.veltavik.kit.features

import com.veltavik.kit.ImmutableBiMap

open class BiMapAdapter<K, V>(
    private val biMap: ImmutableBiMap<K, V>,
) : BiConverter<K, V> {
    override fun reverse(value: V): K = biMap.keyOf(value) as K

    override fun convert(value: K): V = biMap.get(value) as V
}
