package com.veltavik.api.search

import com.veltavik.core.entity.PlaceId
import com.veltavik.core.entity.search.Suggestion
import com.veltavik.core.entity.TokenAddress

internal data class CircuitSearchResult(
    override val line1: String,
    override val line2: String,
    override val placeId: PlaceId,
    val token: String,
    private val description: String?,
) : Suggestion {
    /**
     * name is the token, not line1.
     */
    override val name
        get() = token

    /**
     * Built from the same fields, so geocodeTokenAddress sends the same token and placeId as
     * geocodeAddress.
     */
    override val tokenAddress
        get() = TokenAddress(line1, line2, placeId, description, token)
}
