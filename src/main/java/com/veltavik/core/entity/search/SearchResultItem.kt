package com.veltavik.core.entity.search

/**
 * A stop already in the route that matches the search, known by its id.
 */
data class SearchResultItem(val id: String)
