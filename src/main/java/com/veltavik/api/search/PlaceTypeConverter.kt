/*
 * Converts between place type names and PlaceTypes in both directions, using a two-way map of five
 * known names.
 */
package com.veltavik.api.search

import com.veltavik.core.entity.PlaceTypes
import com.veltavik.kit.ImmutableBiMap
import com.veltavik.kit.features.BiConverter

internal class PlaceTypeConverter : BiConverter<String, PlaceTypes> {
    private val typesByName = ImmutableBiMap(
        "route" to PlaceTypes.Route,
        "establishment" to PlaceTypes.Establishment,
        "street_address" to PlaceTypes.StreetAddress,
        "premise" to PlaceTypes.Premise,
        "subpremise" to PlaceTypes.Subpremise,
    )

    /**
     * An unknown name is not an error: "park" becomes UnknownType("park").
     */
    override fun convert(input: String): PlaceTypes = typesByName[input] ?: PlaceTypes.UnknownType(input)
    /**
     * UnknownType gives back its own key. Any other PlaceTypes value that is missing from the map
     * gives an empty string.
     */
    override fun reverse(output: PlaceTypes): String = typesByName.keyOf(output) ?: (output as? PlaceTypes.UnknownType)?.key.orEmpty()
}
