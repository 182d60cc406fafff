/*
 * A Suggestion that carries the search token and place id, so it can later be geocoded by token.
 */
package com.veltavik.api.search

import com.veltavik.core.entity.PlaceId
import com.veltavik.core.entity.search.Suggestion
import com.veltavik.core.entity.TokenAddress

internal data class CircuitSearchResult(
    override val fullAddress: String,
    override val subtitle: String,
    override val placeId: PlaceId,
    val token: String,
    private val description: String?,
) : Suggestion {
    /**
     * name is the token, not the address line.
     */
    override val name
        get() = token

    /**
     * Builds a new TokenAddress on every read and passes on the description, which is otherwise
     * private.
     */
    override val tokenAddress
        get() = TokenAddress(fullAddress, subtitle, placeId, description, token)
}
