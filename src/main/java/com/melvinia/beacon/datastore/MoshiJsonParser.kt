/*
 * Serializes values to and from JSON through one shared Moshi instance, which also backs the
 * Retrofit converter factory, so network bodies and locally stored JSON use the same adapters.
 * Callers ask for a TypedJsonAdapter for a plain class, or for a generic class with type
 * arguments. They then call toJson, fromJson on a string, or fromJsonSource on an Okio stream.
 */
package com.melvinia.beacon.datastore

import com.melvinia.beacon.common.data.JsonCodec
import com.melvinia.beacon.common.data.JsonParser
import com.melvinia.beacon.internal.core.model.adapter.BeaconCoreMoshiAdapters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okio.BufferedSource
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.IOException

internal object MoshiJsonParser : JsonParser {

    /**
     * The core adapters are added before KotlinJsonAdapterFactory. Moshi tries adapters in the
     * order they were added, so the reflection-based factory only handles types that none of the
     * core adapters claim.
     */
    private val moshi = Moshi.Builder().apply {
        BeaconCoreMoshiAdapters.get().forEach { add(it) }
        add(
            KotlinJsonAdapterFactory()
        )
    }.build()

    override val converterFactory: Converter.Factory = MoshiConverterFactory.create(moshi)

    override fun <T> adapterFor(type: Class<T>): TypedJsonAdapter<T> {
        return TypedJsonAdapter(type)
    }

    fun <T> parameterizedAdapterFor(
        type: Class<T>,
        vararg typeArgs: Class<*>
    ): TypedJsonAdapter<T> {
        return TypedJsonAdapter(
            type,
            *typeArgs
        )
    }

    internal class TypedJsonAdapter<T>(
        type: Class<T>,
        vararg typeArgs: Class<*>
    ) : JsonCodec<T> {
        private val adapter: JsonAdapter<T> =
            if (typeArgs.isEmpty()) {
                moshi.adapter(type)
            } else {
                moshi.adapter(Types.newParameterizedType(type, *typeArgs))
            }

        override fun toJson(value: T): String {
            return adapter.toJson(value)
        }

        override fun fromJson(json: String): T? {
            return adapter.fromJson(json)
        }

        @Throws(IOException::class)
        override fun fromJsonSource(source: BufferedSource): T? {
            return adapter.fromJson(source)
        }
    }
}
