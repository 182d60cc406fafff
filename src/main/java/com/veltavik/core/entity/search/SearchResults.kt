package com.veltavik.core.entity.search

/**
 * Represents search results containing both existing stops and suggestions.
 */
data class SearchResults(
    val existingStops: List<SearchResultItem>,
    val suggestions: List<Suggestion>,
    val source: String = DEFAULT_SOURCE,
    val apiVersion: String = DEFAULT_API_VERSION,
) {
    /**
     * Defaults used when a result does not name its source or API version.
     */
    companion object {
        val DEFAULT_SOURCE = "Backend"
        val DEFAULT_API_VERSION = "1"
    }
}
