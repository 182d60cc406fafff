package com.melvinia.beacon.common.data

import java.io.IOException
import okio.BufferedSource

/**
 * Reads and writes one type as JSON.
 */
internal interface JsonCodec<T> {
    fun toJson(value: T): String

    fun fromJson(json: String): T?

    /** Reads one value from [source]; same as [fromJsonSource]. */
    @Throws(IOException::class)
    fun fromJson(source: BufferedSource): T? = fromJsonSource(source)

    @Throws(IOException::class)
    fun fromJsonSource(source: BufferedSource): T?
}
