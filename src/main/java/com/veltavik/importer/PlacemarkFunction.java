/*
 * RxJava mapping step that passes each PlaceSuggestion, with the held array, to
 * ImportActivity.access$2100 and emits that same array.
 */
package com.veltavik.importer;

import io.reactivex.functions.Function;

public final class PlacemarkFunction implements Function {
    public final PlaceSuggestion[] placemarks;

    public PlacemarkFunction(PlaceSuggestion[] placemarks) {
        this.placemarks = placemarks;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        ImportActivity.access$2100(this.placemarks, (PlaceSuggestion) object);
        return this.placemarks;
    }
}
