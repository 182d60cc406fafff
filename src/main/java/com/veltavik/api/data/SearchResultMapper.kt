/*
 * Converts a search response and its headers into SearchResults. Existing stops keep only their
 * IDs. Suggestions become CircuitSearchResult entries that carry the search token and the place ID
 * with its types. The source comes from a response header.
 */
package com.veltavik.api.data

import com.veltavik.api.ResponseWithHeaders
import com.veltavik.api.responses.SearchResponse
import com.veltavik.api.responses.SearchSuggestionResponse
import com.veltavik.api.search.CircuitSearchResult
import com.veltavik.api.search.PlaceTypeConverter
import com.veltavik.core.entity.PlaceId
import com.veltavik.core.entity.search.SearchResultItem
import com.veltavik.core.entity.search.SearchResults
import com.veltavik.kit.features.mapAll
import com.veltavik.kit.features.Converter

internal class SearchResultMapper(private val placeTypeMapper: PlaceTypeConverter) :
	Converter<ResponseWithHeaders<SearchResponse>, SearchResults> {

	override fun convert(input: ResponseWithHeaders<SearchResponse>): SearchResults {
		val response = input.response
		// Only the id of each existing stop is kept, and the stops stay in response order.
		val existingStops = response.existingStops
			.map { SearchResultItem(it.id) }

		// Suggestions keep the response order. Unknown place types are kept as unknown.
		val searchResults = response.suggestions
			.map { data: SearchSuggestionResponse ->
				CircuitSearchResult(
					fullAddress = data.addressLineOne,
					subtitle = data.addressLineTwo,
					placeId = PlaceId(data.placeId, data.placeTypes.mapAll(placeTypeMapper)),
					token = data.searchToken,
					description = data.address
				)
			}

		// The header is looked up by the exact key "Version", so case matters. If it is absent,
		// DEFAULT_SOURCE is used.
		val source = input.headers["Version"] ?: SearchResults.DEFAULT_SOURCE
		return SearchResults(
			existingStops = existingStops,
			suggestions = searchResults,
			source = source
		)
	}
}
