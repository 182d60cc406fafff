/*
 * Gives each search mode the snake_case name Moshi reads and writes.
 */
package com.veltavik.api

import com.squareup.moshi.Json

enum class SearchMode {
	@Json(name = "all")
	ALL,

	@Json(name = "suggested_only")
	SUGGESTED_ONLY,

	@Json(name = "existing_only")
	EXISTING_ONLY
}
