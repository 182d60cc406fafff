/*
 * Chooses which articles to suggest: configured suggestions from the data store come first, and
 * the repository's own suggestions are used only when none of them pass validation. Configured
 * entries are filtered and capped, then resolved one at a time in list order. An id entry is
 * resolved by fetching its details, and a URL entry is converted directly.
 */
package com.melvinia.beacon.article.usecase

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.internal.domain.repository.ConversationRepository
import com.melvinia.beacon.internal.core.model.ArticleApi
import com.melvinia.beacon.internal.core.model.BeaconArticlesSuggestionConverter
import com.melvinia.beacon.model.SuggestedArticle

internal class GetArticleSuggestionsUseCase(
    private val datastore: BeaconDataStore,
    private val repository: ConversationRepository,
    private val suggestionConverter: BeaconArticlesSuggestionConverter
) {

    suspend operator fun invoke(): List<ArticleApi> {
        // Seven valid entries log a warning and keep the first five; with no valid entries, the
        // repository list is used.
        val articles = filterValidSuggestions(datastore.getSuggestedArticles())
        val suggestionArticles = when {
            articles.isEmpty() -> repository.getSuggestions()
            else -> getOverrideSuggestionArticles(articles)
        }
        return suggestionArticles
    }

    // Keeps only valid suggestions, capped at the first 5
    private fun filterValidSuggestions(list: List<SuggestedArticle>): List<SuggestedArticle> =
        list.filter { it.isValid() }.let {
            when {
                it.size > 5 -> {
                    timber.log.Timber.w("You cannot suggest more than 5 articles. Leaving the first 5 on the list.")
                    it.subList(0, 5)
                }
                else -> it
            }
        }

    private suspend fun getOverrideSuggestionArticles(
        suggestions: List<SuggestedArticle>
    ): MutableList<ArticleApi> {
        val suggestionArticles: MutableList<ArticleApi> = mutableListOf()

        // Each id entry costs a sequential getArticleDetails call whose exceptions are not caught
        // here, so one failing id aborts the whole list; other SuggestedArticle subtypes produce
        // null and are skipped.
        suggestions.forEach { item ->
            val suggestionArticle = when (item) {
                is SuggestedArticle.SuggestedArticleWithId -> {
                    val article = repository.getArticleDetails(item.id)
                    suggestionConverter.map(article)
                }
                is SuggestedArticle.SuggestedArticleWithUrl -> {
                    suggestionConverter.map(item)
                }
                else -> null
            }
            suggestionArticle?.let { suggestionArticles.add(it) }
        }
        return suggestionArticles
    }
}
