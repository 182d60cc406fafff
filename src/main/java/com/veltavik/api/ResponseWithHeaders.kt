/*
 * Pairs a decoded response body with its HTTP headers, keyed by name.
 */
package com.veltavik.api

data class ResponseWithHeaders<out T>(
	val response: T,
	val headers: Map<String,String>
)
