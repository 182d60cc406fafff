/*
 * Describes a place suggestion with display text, a token address and a place identifier.
 */
package com.veltavik.core.entity.search

import com.veltavik.core.entity.PlaceId
import com.veltavik.core.entity.TokenAddress

interface Suggestion {
    val name: String
    val subtitle: String
    val fullAddress: String
    val tokenAddress: TokenAddress
    val placeId: PlaceId
}
