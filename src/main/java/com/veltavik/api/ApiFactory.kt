package com.veltavik.api

import com.veltavik.api.adapters.OptimizeTypeAdapter
import com.veltavik.api.adapters.PointBoundsAdapter
import com.veltavik.core.entity.OptimizeType
import com.veltavik.kit.config.HeaderInterceptor
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.logging.interceptor.LoggingInterceptor
import com.veltavik.kit.network.ResultCallAdapterFactory
import com.veltavik.kit.utils.PointBounds
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Provides the API components: the service interface, the Moshi instance and the Retrofit client.
 */
abstract class ApiFactory {

	/**
	 * createClient builds a new OkHttp client from the given one and leaves the original
	 * unchanged. The header interceptor runs at application level, before the network logger, so
	 * logged requests include the default headers.
	 */
	companion object {

		/**
		 * Creates the [CircuitApiService] implementation from the given [retrofit] instance.
		 */
		fun createService(retrofit: Retrofit): CircuitApiService =
			retrofit.create(CircuitApiService::class.java)
		/**
		 * The OptimizeType and PointBounds adapters can only write JSON. These types can go out in
		 * requests but cannot be read from responses.
		 */
		fun createMoshi(): Moshi {
			return Moshi
				.Builder()
				.add(OptimizeType::class.java, OptimizeTypeAdapter())
				.add(PointBounds::class.java, PointBoundsAdapter())
				.build()
		}

		/**
		 * Creates a [Retrofit] instance configured to use the provided [baseUrl],
		 * [defaultHeadersInterceptor], and network logging interceptor. The [moshi] is used for
		 * JSON serialization/deserialization and the [resultCallAdapterFactory] handles
		 * call adaptation to result types.
		 */
		fun createClient(
			okHttpClient: OkHttpClient,
			moshi: Moshi,
			baseUrl: String,
			resultCallAdapterFactory: ResultCallAdapterFactory,
			logger: LogDispatcher,
			defaultHeadersInterceptor: HeaderInterceptor,
		): Retrofit =
			Retrofit.Builder()
				.client(
					okHttpClient.newBuilder()
						.addInterceptor(defaultHeadersInterceptor)
						.addNetworkInterceptor(LoggingInterceptor(logger))
						.build()
				)
				.addCallAdapterFactory(resultCallAdapterFactory)
				.addConverterFactory(MoshiConverterFactory.create(moshi))
				.baseUrl(baseUrl)
				.build()
	}
}
