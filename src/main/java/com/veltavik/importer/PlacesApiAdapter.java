package com.veltavik.importer;

import com.veltavik.api.search.PlaceSearcher;
import com.veltavik.core.entity.GeocodedAddress;
import com.veltavik.core.entity.search.SearchResults;
import com.veltavik.core.entity.search.Suggestion;
import com.veltavik.core.repository.CollectionRepository;
import com.veltavik.kit.utils.PointBounds;
import com.github.michaelbull.result.Err;
import com.github.michaelbull.result.Ok;
import com.github.michaelbull.result.Result;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Gives the importer the app's place search as Rx streams. Each call runs the search when it is
 * subscribed to, blocking the subscribing thread; a failed search ends the stream with an error.
 */
public class PlacesApiAdapter {

    private final PlaceSearcher placesApi;
    private final CollectionRepository store;

    public PlacesApiAdapter(PlaceSearcher placesApi, CollectionRepository store) {
        this.placesApi = placesApi;
        this.store = store;
    }

    /**
     * Candidates for the text, searched within the bounds of the stops resolved so far (rows) when
     * there are any. The candidates are not geocoded yet: see geocode.
     */
    public Observable<List<PlaceSuggestion>> getSearchResults(String query, PointBounds bounds, List<PlaceSuggestion> rows) {
        return Observable.fromCallable(() -> {
            PointBounds near = rows.isEmpty() || !bounds.hasBounds() ? null : bounds;
            SearchResults results = unwrap(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> placesApi.searchText(query, near, continuation)));
            List<PlaceSuggestion> suggestions = new ArrayList<>();
            for (Suggestion suggestion : results.getSuggestions()) {
                PlaceSuggestion place = new PlaceSuggestion();
                place.setName(suggestion.getFullAddress());
                place.setAddress(suggestion.getSubtitle());
                place.setDescription(suggestion.getPlaceId().getId());
                place.types = new ArrayList<>(suggestion.getPlaceId().getTypes());
                place.details = suggestion;
                suggestions.add(place);
            }
            return suggestions;
        });
    }

    /**
     * Resolves a candidate from getSearchResults to a place with coordinates. Its url and rank are
     * carried over.
     */
    public Observable<PlaceSuggestion> geocode(PlaceSuggestion suggestion) {
        return Observable.fromCallable(() -> {
            GeocodedAddress address = unwrap(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> placesApi.geocodeAddress(suggestion.details, continuation)));
            PlaceSuggestion place = toSuggestion(address);
            place.setUrl(suggestion.getUrl());
            place.rank = suggestion.rank;
            return place;
        });
    }

    /**
     * Geocodes the text straight to one place, within the bounds of the stops resolved so far
     * (rows) when there are any.
     */
    public Observable<PlaceSuggestion> geocodeQuery(String query, PointBounds bounds, List<PlaceSuggestion> rows) {
        return Observable.fromCallable(() -> {
            PointBounds near = rows.isEmpty() || !bounds.hasBounds() ? null : bounds;
            GeocodedAddress address = unwrap(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> placesApi.geocodeText(query, near, continuation)));
            return toSuggestion(address);
        });
    }

    private static PlaceSuggestion toSuggestion(GeocodedAddress address) {
        PlaceSuggestion place = new PlaceSuggestion();
        place.setName(address.getLine1());
        place.setAddress(address.getLine2());
        place.setPhone(address.getDescription());
        if (address.getPlaceId() != null) {
            place.setDescription(address.getPlaceId().getId());
            place.types = new ArrayList<>(address.getPlaceId().getTypes());
        }
        place.setLatitude(address.getPoint().getLatitude());
        place.setLongitude(address.getPoint().getLongitude());
        return place;
    }

    @SuppressWarnings("unchecked")
    private static <V> V unwrap(Object result) {
        Result<V, ?> r = (Result<V, ?>) result;
        if (r instanceof Ok) {
            return ((Ok<V>) r).getValue();
        }
        throw new IllegalStateException("Place search failed: " + ((Err<?>) r).getError());
    }
}
