package com.melvinia.beacon.internal.core.model

import com.melvinia.beacon.model.SuggestedArticle

/**
 * Turns the app's suggested articles into list entries: a fetched article into a doc preview, a
 * URL suggestion into a link.
 */
internal class BeaconArticlesSuggestionConverter {

    fun map(article: ArticleDetailsApi): ArticleApi = ArticleApi.ArticleDocPreview(
        id = article.id,
        name = article.name,
        preview = article.preview,
        url = article.url
    )

    fun map(suggestion: SuggestedArticle.SuggestedArticleWithUrl): ArticleApi =
        ArticleApi.ArticleLink(url = suggestion.url, title = suggestion.title)
}
