package com.melvinia.beacon.model

/**
 * An article (or link) the beacon suggests on its home screen.
 */
data class SuggestedArticle(
    val id: String? = null,
    val url: String? = null,
    val title: String? = null
)
