package com.melvinia.beacon.internal.domain.model

import com.melvinia.beacon.internal.core.model.ArticleApi

/**
 * An article as the beacon's lists show it: a doc of the knowledge base (opened in the beacon) or
 * a link (opened outside).
 */
sealed class ArticleUI {
    abstract val title: String

    companion object {
        internal fun fromApi(article: ArticleApi): ArticleUI = when (article) {
            is ArticleApi.ArticleDocPreview -> fromArticleSearch(article)
            is ArticleApi.ArticleLink -> ArticleLinkUI(url = article.url, title = article.title)
        }

        internal fun fromArticleSearch(article: ArticleApi.ArticleDocPreview): ArticleDocUI = ArticleDocUI(
            id = article.id,
            title = article.name,
            preview = article.preview.orEmpty(),
            url = article.url
        )
    }
}

data class ArticleDocUI(
    val id: String,
    override val title: String,
    val preview: String = "",
    val url: String? = null
) : ArticleUI()

data class ArticleLinkUI(
    val url: String,
    override val title: String
) : ArticleUI()
