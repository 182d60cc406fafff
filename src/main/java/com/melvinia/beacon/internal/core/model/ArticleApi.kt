package com.melvinia.beacon.internal.core.model

import com.squareup.moshi.Json

/**
 * An article entry as the docs API lists it: a doc preview (search results, suggestions) or, for a
 * suggestion the app gave by URL, a plain link.
 */
internal sealed class ArticleApi {
    abstract val title: String

    data class ArticleDocPreview(
        @Json(name = "id") val id: String,
        @Json(name = "name") val name: String,
        @Json(name = "preview") val preview: String? = null,
        @Json(name = "url") val url: String? = null,
        @Json(name = "collectionId") val collectionId: String? = null
    ) : ArticleApi() {
        override val title: String
            get() = name
    }

    data class ArticleLink(
        val url: String,
        override val title: String
    ) : ArticleApi()
}

/**
 * One article in full, as GET v1/docs/articles/{id} returns it; text is HTML.
 */
internal data class ArticleDetailsApi(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "text") val text: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "preview") val preview: String? = null,
    @Json(name = "updatedAt") val updatedAt: String? = null,
    @Json(name = "related") val related: List<ArticleApi.ArticleDocPreview> = emptyList()
)
