package com.melvinia.beacon.common.data

import retrofit2.Converter

/**
 * Turns stored and network JSON into objects (implemented by MoshiJsonParser).
 */
internal interface JsonParser {
    /** Converter for Retrofit, using the same adapters as stored JSON. */
    val converterFactory: Converter.Factory

    fun <T> adapterFor(type: Class<T>): JsonCodec<T>

    /** Same as [adapterFor]. */
    fun <T> adapter(type: Class<T>): JsonCodec<T> = adapterFor(type)
}
