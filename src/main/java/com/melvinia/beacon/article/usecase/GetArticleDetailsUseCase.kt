/*
 * Loads one article's details from the repository and turns the outcome into a sealed result
 * instead of throwing. On success it records an ArticleViewed timeline event with the article's
 * name and URL, then returns Success. Any exception goes through toErrorResult, which separates an
 * HttpException for which is404 holds from every other failure.
 */
package com.melvinia.beacon.article.usecase

import com.melvinia.beacon.core.tracking.events.EventTracker
import com.melvinia.beacon.internal.domain.repository.ConversationRepository
import com.melvinia.beacon.internal.core.model.ArticleDetailsApi
import com.melvinia.beacon.internal.domain.model.TimelineEvent
import com.melvinia.beacon.internal.presentation.extensions.is404
import retrofit2.HttpException

internal class GetArticleDetailsUseCase(
    private val repository: ConversationRepository,
    private val tracker: EventTracker
) {

    /**
     * Tracking sits inside the try, so an exception thrown by tracker.track turns an article that
     * was already fetched into Error.
     */
    suspend operator fun invoke(articleId: String): ArticleDetailsResult {
        return try {
            val articleDetails = repository.getArticleDetails(articleId)
            tracker.track(
                TimelineEvent.ArticleViewed(
                    articleTitle = articleDetails.name,
                    articleUrl = articleDetails.url
                )
            )
            ArticleDetailsResult.Success(articleDetails)
        } catch (e: Exception) {
            toErrorResult(e)
        }
    }

    private fun toErrorResult(e: Exception) = if (isArticleNotFound(e)) {
        ArticleDetailsResult.NotFound
    } else {
        ArticleDetailsResult.Error
    }

    private fun isArticleNotFound(e: Exception) = e is HttpException && e.is404()

    sealed class ArticleDetailsResult {
        data class Success(val articleDetailsApi: ArticleDetailsApi) : ArticleDetailsResult()
        object NotFound : ArticleDetailsResult()
        object Error : ArticleDetailsResult()
    }
}
