package com.melvinia.beacon.model

/**
 * An article the app suggests on the beacon's home screen in place of the server's suggestions:
 * a knowledge-base article by id, or any page by URL with the title to show.
 */
sealed class SuggestedArticle {
    abstract fun isValid(): Boolean

    data class SuggestedArticleWithId(val id: String) : SuggestedArticle() {
        override fun isValid(): Boolean = id.isNotBlank()
    }

    data class SuggestedArticleWithUrl(val url: String, val title: String) : SuggestedArticle() {
        override fun isValid(): Boolean =
            title.isNotBlank() && (url.startsWith("http://") || url.startsWith("https://"))
    }

    internal companion object {
        /** From the stored form: an id wins over a URL; an entry with neither is invalid. */
        fun from(article: SerializableSuggestedArticle): SuggestedArticle = when {
            !article.id.isNullOrBlank() -> SuggestedArticleWithId(article.id)
            article.url != null -> SuggestedArticleWithUrl(article.url, article.title.orEmpty())
            else -> SuggestedArticleWithId("")
        }

        fun toSerializable(article: SuggestedArticle): SerializableSuggestedArticle = when (article) {
            is SuggestedArticleWithId -> SerializableSuggestedArticle(id = article.id)
            is SuggestedArticleWithUrl -> SerializableSuggestedArticle(url = article.url, title = article.title)
        }
    }
}
