package com.veltavik.api.data

import com.veltavik.api.ResponseWithHeaders
import com.veltavik.api.responses.SearchResponse
import com.veltavik.api.responses.SearchSuggestionResponse
import com.veltavik.api.search.CircuitSearchResult
import com.veltavik.api.search.PlaceTypeConverter
import com.veltavik.core.entity.PlaceId
import com.veltavik.core.entity.search.SearchResultItem
import com.veltavik.core.entity.search.SearchResults
import com.veltavik.kit.features.mapNotNull
import com.veltavik.kit.features.Converter

internal class SearchResultMapper(private val placeTypeMapper: PlaceTypeConverter) :
	Converter<ResponseWithHeaders<SearchResponse>, SearchResults> {

	override fun convert(input: ResponseWithHeaders<SearchResponse>): SearchResults {
		val response = input.response
		// Existing stops keep only their IDs.
		val existingStops = response.existingStops
			.map { SearchResultItem(it.id) }

		// Suggestions keep the response order. Place types that cannot be mapped are dropped.
		val searchResults = response.suggestions
			.map { data: SearchSuggestionResponse ->
				CircuitSearchResult(
					addressLineOne = data.addressLineOne,
					addressLineTwo = data.addressLineTwo,
					placeId = PlaceId(data.placeId, data.placeTypes.mapNotNull(placeTypeMapper)),
					searchToken = data.searchToken,
					address = data.address
				)
			}

		// The "Version" header names the result source, and DEFAULT_SOURCE applies when it is
		// absent. This plain map lookup only matches the key exactly as stored.
		val source = input.headers["Version"] ?: SearchResults.DEFAULT_SOURCE
		return SearchResults(
			existingStops = existingStops,
			searchResults = searchResults,
			source = source
		)
	}
}
